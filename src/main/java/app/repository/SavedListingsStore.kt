/*
 * Declares a synchronous store of JobOffer lists. Its syncing state can be read through the
 * isSyncing property, streamed through observeSyncing, and set with setSyncing.
 */
package app.repository

import app.models.JobOffer
import io.reactivex.Observable

interface SavedListingsStore {

    fun isLoaded(): Boolean

    fun isDirty(): Boolean

    fun isPending(): Boolean

    val isSyncing: Boolean

    fun setNotificationsEnabled(enabled: Boolean)

    fun loadSavedListings(limit: Int)

    fun getSavedListings(): List<JobOffer>

    fun hasSavedListings(): Boolean

    fun observeSyncing(): Observable<Boolean>

    /**
     * JvmSuppressWildcards makes Java see List<JobOffer> instead of a wildcard type, and
     * saveListings lacks it.
     */
    fun addListings(listings: List<@JvmSuppressWildcards JobOffer>)

    fun updateListing(listing: JobOffer)

    fun removeListings(listings: List<@JvmSuppressWildcards JobOffer>)

    fun clearListings()

    fun setSyncing(value: Boolean)

    fun getPendingListings(): List<JobOffer>

    fun reload()

    fun saveListings(listings: List<JobOffer>)

    fun clear()

    fun getCount(): Int

    /**
     * This is the only member with a nullable result.
     */
    fun getListingById(listingId: String): JobOffer?

    fun refresh()
}
