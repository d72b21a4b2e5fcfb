/*
 * Registers one local broadcast receiver, filtered by SCFavouriteChangeEventUtil, the first time
 * onSavedJobUpdated is called. Each broadcast's array of server ids is fanned out into one
 * SavedJobUpdate per id, all sharing the intent's listing id. Registration and unregistration are
 * synchronized and guarded by a flag, so repeated calls do nothing extra. Every subscriber shares
 * one PublishSubject.
 */
package com.stepstone.base.data.service

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.contracts.UpdatedSavedJobsListener
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import com.stepstone.base.util.SCFavouriteChangeEventUtil
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/** Turns the favourite-changed broadcast into one update per server id it names. */
class SCUpdatedSavedJobsListenerImpl @Inject constructor(
    application: Application,
    androidObjectsFactory: SCAndroidObjectsFactory,
    private val favouriteChangeEventUtil: SCFavouriteChangeEventUtil
) : UpdatedSavedJobsListener {

    /**
     * Shared by all subscribers and never replays; unregistering stops the updates without
     * completing it.
     */
    private val subject = PublishSubject.create<UpdatedSavedJobsListener.SavedJobUpdate>()
    private val registrar = androidObjectsFactory.createLocalBroadcastManager(application)
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing listing id extra defaults to 0, giving "0".
            val listingId = intent.getLongExtra(EXTRA_LISTING_ID, 0L).toString()
            // A broadcast without the server id array emits nothing; an array of three ids emits
            // three updates.
            intent.getStringArrayExtra(EXTRA_LISTINGS_SERVER_IDS)?.forEach {
                subject.onNext(UpdatedSavedJobsListener.SavedJobUpdate(listingId, it))
            }
        }
    }

    /** The receiver is registered on the first request, so nothing is emitted before that. */
    @Synchronized
    override fun onSavedJobUpdated(): Observable<UpdatedSavedJobsListener.SavedJobUpdate> {
        // Checked inside the synchronized call, so two first calls cannot both register.
        if (!registered) {
            registrar.registerReceiver(receiver, favouriteChangeEventUtil.createIntentFilter())
            registered = true
        }
        return subject
    }

    @Synchronized
    override fun unregister() {
        // Skipping when unregistered avoids the exception LocalBroadcastManager-style registrars
        // raise for unknown receivers.
        if (registered) {
            registrar.unregisterReceiver(receiver)
            registered = false
        }
    }

    private companion object {
        // The extras SCFavouriteChangeEventUtil puts on the intent.
        const val EXTRA_LISTINGS_SERVER_IDS = "listingsServerIds"
        /**
         * Read as a long and turned into a string for each update.
         */
        const val EXTRA_LISTING_ID = "listingId"
    }
}
