/*
 * Turns local broadcasts about changed favourites into an Rx stream of listing server ids.
 * observeNewSavedJobs registers one receiver with the filter from the event util and returns a
 * shared PublishSubject. The receiver pushes one event for each broadcast that carries the id
 * array, and unregisterReceiver stops delivery. Observers only see events sent after they
 * subscribe.
 */
package com.stepstone.base.data.service

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import com.stepstone.base.util.SCFavouriteChangeEventUtil
import javax.inject.Inject
import service.NewSavedJobsListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SCNewSavedJobsListenerImpl @Inject constructor(
    private val application: Application,
    private val androidObjectsFactory: SCAndroidObjectsFactory,
    private val favouriteChangeEventUtil: SCFavouriteChangeEventUtil
) : NewSavedJobsListener {

    /**
     * Created lazily, so the factory is not called until the receiver is first registered or
     * unregistered.
     */
    private val localBroadcastManager by lazy { androidObjectsFactory.createLocalBroadcastManager(application) }
    private val eventSubject: PublishSubject<NewSavedJobsListener.Event> = PublishSubject.create()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without extras or without the string array are dropped rather than sent
            // as empty events.
            intent.extras?.getStringArray("listingsServerIds")?.let {
                eventSubject.onNext(NewSavedJobsListener.Event(it.toList()))
            }
        }
    }

    override fun unregisterReceiver() {
        localBroadcastManager.unregisterReceiver(receiver)
    }

    /**
     * Every call registers the receiver anew, once, and returns the same shared subject, so all
     * observers get the same events.
     */
    override fun observeNewSavedJobs(): Observable<NewSavedJobsListener.Event> {
        localBroadcastManager.unregisterReceiver(receiver)
        localBroadcastManager.registerReceiver(receiver, favouriteChangeEventUtil.createIntentFilter())
        return eventSubject
    }
}
