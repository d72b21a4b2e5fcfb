/*
 * Turns alerts-updated local broadcasts that carry the alert-created category into
 * AlertCreatedEvent emissions. The base receiver registers its broadcast receiver on the first
 * onAlertCreated call and builds a fresh event for each matching broadcast.
 */
package com.stepstone.base.data.service

import android.app.Application
import app.contracts.AlertListener
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import io.reactivex.Observable
import javax.inject.Inject

/** Emits on the alerts-updated broadcast that carries [CATEGORY_ALERT_CREATED]. */
class SCAlertCreatedListenerImpl @Inject constructor(
    application: Application,
    androidObjectsFactory: SCAndroidObjectsFactory
) : SCAlertsUpdatedReceiver<AlertListener.AlertCreatedEvent>(application, androidObjectsFactory, CATEGORY_ALERT_CREATED, { AlertListener.AlertCreatedEvent() }),
    AlertListener {

    // Every call returns the same subject; only the first call registers.
    override fun onAlertCreated(): Observable<AlertListener.AlertCreatedEvent> = events()

    // Once unregistered, a later onAlertCreated registers again.
    override fun unregister() = super.unregister()

    companion object {
        // Added to the intent filter, and checked again on each received intent.
        const val CATEGORY_ALERT_CREATED = "com.stepstone.base.ALERT_CREATED"
    }
}
