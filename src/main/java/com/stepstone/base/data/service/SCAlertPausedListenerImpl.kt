package com.stepstone.base.data.service

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.contracts.AlertPausedListener
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Emits on the alerts-updated broadcast that carries [CATEGORY_ALERT_PAUSED] (sent through
 * SendBroadcastService.sendAlertsUpdated(category)).
 */
class SCAlertPausedListenerImpl @Inject constructor(
    application: Application,
    private val androidObjectsFactory: SCAndroidObjectsFactory
) : AlertPausedListener {

    private val subject = PublishSubject.create<AlertPausedListener.AlertPausedEvent>()
    private val registrar = androidObjectsFactory.createLocalBroadcastManager(application)
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasCategory(CATEGORY_ALERT_PAUSED)) {
                subject.onNext(AlertPausedListener.AlertPausedEvent())
            }
        }
    }

    /** The receiver is registered on the first request, so nothing is emitted before that. */
    @Synchronized
    override fun onAlertPaused(): Observable<AlertPausedListener.AlertPausedEvent> {
        if (!registered) {
            val filter = androidObjectsFactory.createIntentFilter(ACTION_ALERTS_UPDATED)
            filter.addCategory(CATEGORY_ALERT_PAUSED)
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
        const val CATEGORY_ALERT_PAUSED = "com.stepstone.base.ALERT_PAUSED"
        // The action SCSendBroadcastServiceImpl sends alert changes under.
        private const val ACTION_ALERTS_UPDATED = "com.stepstone.base.ALERTS_UPDATED"
    }
}
