/*
 * Exposes the job listings the user has viewed in the current country, stored in the local
 * database, as a favourites source. refreshFavourites queries the database and pushes the list
 * into a BehaviorSubject, and the two observe methods map each list it holds into server ids or
 * JobOffer models. Observers receive nothing until the first refresh, and after that they get the
 * latest list at once on subscription. The count is queried from the database directly and does
 * not depend on the subject.
 */
package com.stepstone.base.data.repository

import com.stepstone.base.data.mapper.ListingMapper
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.StoredListing as SCListing
import com.stepstone.base.domain.model.mapper.SCListingModelMapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import app.models.JobOffer
import app.repository.FavouritesProvider
import app.repository.PreferencesStore

@Singleton
class SCViewedJobsRepositoryImpl @Inject constructor(
    private val preferencesRepository: PreferencesStore,
    private val databaseHelper: SCDatabaseHelper,
    private val listingMapper: ListingMapper,
    private val listingModelMapper: SCListingModelMapper
) : FavouritesProvider {
    /**
     * Created with no initial value and updated only by storeViewedListings.
     */
    private val listingsSubject = BehaviorSubject.create<List<SCListing>>()

    override fun getFavouriteCount(): Single<Long> = Single.fromCallable { countViewedListings(this) }

    /**
     * The list is discarded after being pushed into the subject. A failed query ends the
     * Completable with an error and leaves the last emitted list in place.
     */
    override fun refreshFavourites(): Completable =
        Single.fromCallable { loadViewedListings(this) }.doOnSuccess { storeViewedListings(this, it) }.ignoreElement()

    override fun observeFavouriteIds(): Observable<List<String>> =
        listingsSubject.map { mapListingsToServerIds(it) }

    override fun observeFavourites(): Observable<List<JobOffer>> =
        listingsSubject.map { mapListingsToModels(this, it) }

    /**
     * The country is read from preferences on each call, so the count follows a country change
     * without a refresh.
     */
    private fun countViewedListings(repository: SCViewedJobsRepositoryImpl): Long =
        repository.databaseHelper.listingDao().countViewedListings(repository.preferencesRepository.getCountry())

    private fun loadViewedListings(repository: SCViewedJobsRepositoryImpl): List<SCListing> =
        repository.databaseHelper.listingDao().getViewedListings(repository.preferencesRepository.getCountry())

    private fun storeViewedListings(repository: SCViewedJobsRepositoryImpl, listings: List<SCListing>) {
        repository.listingsSubject.onNext(listings)
    }

    private fun mapListingsToServerIds(listings: List<SCListing>): List<String> =
        listings.map { it.serverId }

    /**
     * Each stored listing goes first to a domain object and then to a JobOffer, one by one and in
     * order.
     */
    private fun mapListingsToModels(
        repository: SCViewedJobsRepositoryImpl,
        listings: List<SCListing>
    ): List<JobOffer> = listings
        .map { repository.listingModelMapper.toModel(repository.listingMapper.toDomain(it)) }
}
