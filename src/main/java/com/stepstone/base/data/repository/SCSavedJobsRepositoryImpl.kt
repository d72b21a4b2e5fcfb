/*
 * Serves the user's saved jobs for the country held in PreferencesStore, read through the listing
 * DAO of SCDatabaseHelper. Counts and id lists are read directly on each call. Observers listen to
 * a PublishSubject that emits only when refreshSavedSearches runs, after applied jobs have been
 * filtered out. observeSavedListings turns each stored listing into a JobOffer through
 * ListingMapper and then SCListingModelMapper. clearSavedSearches works through a favourites
 * binder rather than the database.
 */
package com.stepstone.base.data.repository

import app.models.JobOffer
import app.repository.PreferencesStore
import app.repository.SavedIdsProvider
import app.repository.SearchResultsProvider
import com.stepstone.base.data.mapper.ListingMapper
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.StoredListing as SCListing
import com.stepstone.base.domain.model.mapper.SCListingModelMapper
import com.stepstone.base.service.SCFavouritesService
import com.stepstone.base.service.favourite.SCFavouritesBinderFactory
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class SCSavedJobsRepositoryImpl @Inject constructor(
    private val preferencesRepository: PreferencesStore,
    private val databaseHelper: SCDatabaseHelper,
    private val favouritesBinderFactory: SCFavouritesBinderFactory,
    private val appliedJobsRepository: SearchResultsProvider,
    private val listingMapper: ListingMapper,
    private val listingModelMapper: SCListingModelMapper
) : SavedIdsProvider {

    /**
     * PublishSubject keeps no last value, so subscribers to observeSavedIds or
     * observeSavedListings see nothing until the next refreshSavedSearches after they subscribe.
     */
    private val listingsSubject: PublishSubject<List<SCListing>> = PublishSubject.create()

    override fun getSavedSearchesCount(): Single<Long> = Single.fromCallable { countSavedJobs() }

    /**
     * Unlike the observed lists, this list is unfiltered, so applied jobs are still included.
     */
    override fun getSavedIds(): List<String> = loadSavedListings().map { it.serverId }

    override fun observeSavedIds(): Observable<List<String>> = listingsSubject.map { it -> it.map(SCListing::serverId) }

    override fun observeSavedListings(): Observable<List<JobOffer>> = listingsSubject.map { it -> it.map { listingEntity -> listingModelMapper.toJobOffer(listingMapper.toDomain(listingEntity)) } }

    override fun refreshSavedSearches(): Completable {
        // Loading happens on subscription, not on call. The pushed list is filtered, but the
        // Completable carries no value.
        return Single.fromCallable(::loadSavedListings)
            .doOnSuccess(::pushSavedJobs)
            .ignoreElement()
    }

    /**
     * Passes the currently stored country to the favourites binder once one is obtained, and
     * completes when the binder has stored the user's saved jobs from the server for that country.
     */
    override fun clearSavedSearches(): Completable {
        return favouritesBinderFactory.create()
            .flatMapCompletable(::syncSavedFavourites)
    }

    /**
     * Counts every stored listing for the country, including those filterAppliedJobs would drop.
     */
    private fun countSavedJobs(): Long {
        return databaseHelper.listingDao()
            .countForCountry(preferencesRepository.getCountry())
    }

    private fun loadSavedListings(): List<SCListing> {
        return databaseHelper.listingDao()
            .getListingsForCountry(preferencesRepository.getCountry())
    }

    /**
     * Drops saved jobs whose serverId appears in getSearchSuggestions(). An empty result drops nothing.
     */
    private fun filterAppliedJobs(savedJobsToFilter: List<SCListing>): List<SCListing> {
        val appliedJobs = appliedJobsRepository.getSearchSuggestions()

        return savedJobsToFilter.filterNot { savedJob ->
            appliedJobs.contains(savedJob.serverId)
        }
    }

    private fun pushSavedJobs(savedJobs: List<SCListing>) {
        listingsSubject.onNext(filterAppliedJobs(savedJobs))
    }

    /**
     * The country is read only when the binder arrives, and the returned Completable is the
     * binder's own.
     */
    private fun syncSavedFavourites(binder: SCFavouritesService.FavouritesBinder): Completable =
        binder.setFavouriteIds(preferencesRepository.getCountry())
}
