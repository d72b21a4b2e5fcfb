package app.contracts

import io.reactivex.Observable

/** Emits the saved job that changed (saved, unsaved, updated), until [unregister]. */
interface UpdatedSavedJobsListener {

    /** [listingId] is the local id of the listing, [listingServerId] its id on the server. */
    class SavedJobUpdate(val listingId: String, val listingServerId: String)

    fun onSavedJobUpdated(): Observable<SavedJobUpdate>

    fun unregister()
}
