/*
 * Declares search result access that mixes synchronous String lists with Rx types. The Long count
 * and the Listing list are Singles, ids and JobOffers are Observables, and the applied job and
 * refresh calls are Completables.
 */
package app.repository

import app.models.JobOffer
import app.models.Listing
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface SearchResultsProvider {

    fun getSearchIds(): List<String>

    fun getResultCount(): Single<Long>

    fun observeIds(): Observable<List<String>>

    fun getSearchSuggestions(): List<String>

    fun loadResults(): Single<List<Listing>>

    fun observeResults(): Observable<List<JobOffer>>

    fun clearAppliedJobs(): Completable

    fun fetchAppliedJobs(): Completable

    fun refreshResults(): Completable
}
