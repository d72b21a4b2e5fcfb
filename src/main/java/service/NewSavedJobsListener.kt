package service

import io.reactivex.Observable

/** Tells when listings were newly saved as favourites (a favourite-changed broadcast). */
interface NewSavedJobsListener {

    fun observeNewSavedJobs(): Observable<Event>

    fun unregisterReceiver()

    /** The server ids of the listings just saved. */
    data class Event(val listingServerIds: List<String>)
}
