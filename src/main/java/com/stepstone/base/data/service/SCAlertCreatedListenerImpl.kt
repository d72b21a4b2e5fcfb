package com.stepstone.base.data.service

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.contracts.AlertListener
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Emits on the alerts-updated broadcast that carries [CATEGORY_ALERT_CREATED] (sent through
 * SendBroadcastService.sendAlertsUpdated(category)).
 */
class SCAlertCreatedListenerImpl @Inject constructor(
    application: Application,
    private val androidObjectsFactory: SCAndroidObjectsFactory
) : AlertListener {

    private val subject = PublishSubject.create<AlertListener.AlertCreatedEvent>()
    private val registrar = androidObjectsFactory.createLocalBroadcastManager(application)
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasCategory(CATEGORY_ALERT_CREATED)) {
                subject.onNext(AlertListener.AlertCreatedEvent())
            }
        }
    }

    /** The receiver is registered on the first request, so nothing is emitted before that. */
    @Synchronized
    override fun onAlertCreated(): Observable<AlertListener.AlertCreatedEvent> {
        if (!registered) {
            val filter = androidObjectsFactory.createIntentFilter(ACTION_ALERTS_UPDATED)
            filter.addCategory(CATEGORY_ALERT_CREATED)
            registrar.registerReceiver(receiver, filter)
            registered = true
        }
        return subject
    }

    @Synchronized
    override fun unregister() {
        if (registered) {
            registrar.unregisterReceiver(receiver)
            registered = false
        }
    }

    companion object {
        const val CATEGORY_ALERT_CREATED = "com.stepstone.base.ALERT_CREATED"
        // The action SCSendBroadcastServiceImpl sends alert changes under.
        private const val ACTION_ALERTS_UPDATED = "com.stepstone.base.ALERTS_UPDATED"
    }
}
