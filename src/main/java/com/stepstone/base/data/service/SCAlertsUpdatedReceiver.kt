/*
 * Base class for listeners that map one local broadcast action and category to Rx events. events()
 * registers the receiver and unregister() removes it. Both are synchronized on the instance and
 * guarded by the registered flag, so repeated calls never register or unregister twice.
 */
package com.stepstone.base.data.service

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Emits [createEvent] on each alerts-updated broadcast that carries [category] (sent through
 * SendBroadcastService.sendAlertsUpdated(category)).
 */
abstract class SCAlertsUpdatedReceiver<E : Any>(
    application: Application,
    private val androidObjectsFactory: SCAndroidObjectsFactory,
    private val category: String,
    private val createEvent: () -> E
) {

    /**
     * Shared by all subscribers and never completed, so after unregister they simply stop getting
     * events.
     */
    private val subject = PublishSubject.create<E>()
    /**
     * A local broadcast manager only delivers broadcasts sent inside this app's process.
     */
    private val registrar = androidObjectsFactory.createLocalBroadcastManager(application)
    private var registered = false

    /**
     * An intent with no categories still passes a filter that lists a category, so hasCategory
     * drops those.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasCategory(category)) {
                subject.onNext(createEvent())
            }
        }
    }

    /** The receiver is registered on the first request, so nothing is emitted before that. */
    @Synchronized
    protected fun events(): Observable<E> {
        if (!registered) {
            val filter = androidObjectsFactory.createIntentFilter(ACTION_ALERTS_UPDATED)
            filter.addCategory(category)
            // The flag is set only after registration, within the same synchronized call.
            registrar.registerReceiver(receiver, filter)
            registered = true
        }
        return subject
    }

    @Synchronized
    open fun unregister() {
        // Without this check, unregistering a receiver that was never registered would throw.
        if (registered) {
            registrar.unregisterReceiver(receiver)
            registered = false
        }
    }

    private companion object {
        // The action SCSendBroadcastServiceImpl sends alert changes under.
        const val ACTION_ALERTS_UPDATED = "com.stepstone.base.ALERTS_UPDATED"
    }
}
