package com.stepstone.base.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.models.FavouriteStatus
import app.models.Listing
import app.models.SCFavouriteModel
import app.repository.AuthSessionStore
import app.repository.ListingRepository
import app.repository.ListingSearchRepository
import app.repository.PreferencesStore
import app.repository.SavedIdsProvider
import com.stepstone.base.api.ListingApiResponse
import com.stepstone.base.data.mapper.ListingMapper
import com.stepstone.base.db.model.StoredListing
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import injection.ScopedInjector
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Local service that owns the saved jobs (favourites) of the device: a bound client changes them
 * through its binder.
 */
class SCFavouritesService : Service() {

    private val listingRepository: ListingRepository by lazy { ScopedInjector.getInstance(ListingRepository::class.java) }
    private val savedIdsProvider: SavedIdsProvider by lazy { ScopedInjector.getInstance(SavedIdsProvider::class.java) }
    private val requestManager: SCNetworkRequestManager by lazy { ScopedInjector.getInstance(SCNetworkRequestManager::class.java) }
    private val requestFactory: SCRequestFactory by lazy { ScopedInjector.getInstance(SCRequestFactory::class.java) }
    private val listingSearchRepository: ListingSearchRepository by lazy { ScopedInjector.getInstance(ListingSearchRepository::class.java) }
    private val preferencesRepository: PreferencesStore by lazy { ScopedInjector.getInstance(PreferencesStore::class.java) }
    private val listingMapper: ListingMapper by lazy { ScopedInjector.getInstance(ListingMapper::class.java) }
    private val sessionStore: AuthSessionStore by lazy { ScopedInjector.getInstance(AuthSessionStore::class.java) }

    private val binder = FavouritesBinder()

    override fun onBind(intent: Intent?): IBinder = binder

    inner class FavouritesBinder : Binder() {

        /**
         * Unsaves the saved jobs of [countryCode]: the listings stay stored (viewed or applied)
         * but are no longer saved. The saved list is reloaded afterwards.
         */
        fun removeFavourites(countryCode: String): Completable =
            forEachSavedListing(countryCode) { listingRepository.unsaveListing(it.id) }

        /**
         * Deletes the saved jobs of [countryCode] with their stored listings, for a session that
         * ended without the user asking.
         */
        fun forceRemoveFavourites(countryCode: String): Completable =
            forEachSavedListing(countryCode) { listingRepository.deleteListing(it.serverId) }

        /**
         * Stores as saved in [countryCode] the jobs the signed-in user saved on the server and this
         * device doesn't hold as saved yet (each ad fetched from the server), then reloads the saved list.
         */
        fun setFavouriteIds(countryCode: String): Completable =
            Single.fromCallable { requestManager.execute(requestFactory.createFavouriteItemRequest()).data.orEmpty().filterNotNull() - savedIdsProvider.getSavedIds().toSet() }
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { ids -> Completable.concat(ids.map { id -> listingSearchRepository.getListingDetails(id).flatMapCompletable { storeSaved(it, countryCode) } }) }
                .andThen(Completable.defer { savedIdsProvider.refreshSavedSearches() })

        private fun storeSaved(ad: ListingApiResponse, countryCode: String): Completable =
            listingRepository.saveListing(listingMapper.mapListing(ad, countryCode, preferencesRepository.getRegion(), true)
                .copy(isSaved = true, favouriteStatus = FavouriteStatus.SYNCED))

        /**
         * Stores [offer] as saved (in its country) in the background, then reloads the saved list; a
         * signed-in user's save then goes to the server, and the stored job counts as synced.
         */
        fun addFavourite(offer: StoredListing) {
            val listing = (offer.listing ?: Listing(id = offer.id, serverId = offer.serverId, countryCode = offer.countryCode))
                .copy(isSaved = true, favouriteStatus = FavouriteStatus.CREATING)
            inBackground(listingRepository.saveListing(listing), onServer {
                requestManager.execute(requestFactory.createFavouritesRequest(SCFavouriteModel(null, listing.serverId, listing.favouriteStatus, listing.countryCode)))
                listingRepository.updateListing(listing.copy(favouriteStatus = FavouriteStatus.SYNCED))
            })
        }

        /** Unsaves [offer] in the background (the stored row stays), then reloads the saved list; a signed-in user's unsave then goes to the server. */
        fun removeFavourite(offer: StoredListing) {
            inBackground(listingRepository.unsaveListing(offer.id), onServer { requestManager.execute(requestFactory.createFavouriteRequest(offer.serverId)) })
        }

        /** Runs [call] for a signed-in user; a signed-out user's saved jobs stay on the device. */
        private fun onServer(call: () -> Unit): Completable = Completable.fromAction { if (sessionStore.isLoggedIn()) call() }

        private fun inBackground(change: Completable, server: Completable) {
            change.andThen(Completable.defer { savedIdsProvider.refreshSavedSearches() })
                .andThen(server)
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe()
        }

        private fun forEachSavedListing(countryCode: String, action: (Listing) -> Completable): Completable =
            Single.defer { listingRepository.loadListingsByIds(savedIdsProvider.getSavedIds(), countryCode) }
                .flatMapCompletable { listings -> Completable.concat(listings.map(action)) }
                .andThen(Completable.defer { savedIdsProvider.refreshSavedSearches() })
    }
}
