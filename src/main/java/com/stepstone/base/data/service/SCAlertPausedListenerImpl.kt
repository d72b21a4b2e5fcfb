/*
 * Turns alerts-updated local broadcasts that carry the alert-paused category into AlertPausedEvent
 * emissions. The base receiver registers its broadcast receiver on the first onAlertPaused call
 * and builds a fresh event for each matching broadcast.
 */
package com.stepstone.base.data.service

import android.app.Application
import app.contracts.AlertPausedListener
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import io.reactivex.Observable
import javax.inject.Inject

/** Emits on the alerts-updated broadcast that carries [CATEGORY_ALERT_PAUSED]. */
class SCAlertPausedListenerImpl @Inject constructor(
    application: Application,
    androidObjectsFactory: SCAndroidObjectsFactory
) : SCAlertsUpdatedReceiver<AlertPausedListener.AlertPausedEvent>(application, androidObjectsFactory, CATEGORY_ALERT_PAUSED, { AlertPausedListener.AlertPausedEvent() }),
    AlertPausedListener {

    // Every call returns the same subject; only the first call registers.
    override fun onAlertPaused(): Observable<AlertPausedListener.AlertPausedEvent> = events()

    // Once unregistered, a later onAlertPaused registers again.
    override fun unregister() = super.unregister()

    companion object {
        // Added to the intent filter, and checked again on each received intent.
        const val CATEGORY_ALERT_PAUSED = "com.stepstone.base.ALERT_PAUSED"
    }
}
