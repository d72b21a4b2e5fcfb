/*
 * Mixes a synchronous id list with Rx streams of ids and JobOffers, a Single Long count, and
 * Completables to clear and refresh.
 */
package app.repository

import app.models.JobOffer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface SavedIdsProvider {
    fun getSavedIds(): List<String>
    fun observeSavedIds(): Observable<List<String>>
    fun getSavedSearchesCount(): Single<Long>
    fun clearSavedSearches(): Completable
    fun observeSavedListings(): Observable<List<JobOffer>>
    fun refreshSavedSearches(): Completable
}
