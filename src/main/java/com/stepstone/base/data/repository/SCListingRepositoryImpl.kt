/*
 * Saves a listing locally only when it is not already saved. It checks the local store, fetches
 * full details remotely if the listing is missing, maps them with the stored notification id and
 * language, and writes the result. A null listing or one already saved completes with no request
 * made.
 */
package com.stepstone.base.data.repository

import com.stepstone.base.data.mapper.ListingMapper
import io.reactivex.Completable
import javax.inject.Inject
import app.models.Listing
import app.repository.ListingRepository
import app.repository.ListingSaveUseCase
import app.repository.ListingSearchRepository
import app.repository.PreferencesStore

class SCListingRepositoryImpl @Inject constructor(
    private val listingRemoteRepository: ListingSearchRepository,
    private val listingLocalRepository: ListingRepository,
    private val listingMapper: ListingMapper,
    private val preferencesRepository: PreferencesStore
) : ListingSaveUseCase {

    override fun saveListing(listingModel: Listing?): Completable = if (listingModel == null) {
        Completable.complete()
    } else {
        // filter turns the saved flag into a Maybe that is empty for saved listings, so the fetch
        // and the write are skipped.
        listingLocalRepository.isListingSaved(listingModel)
            .filter { !it }
            .flatMap { listingRemoteRepository.getListingDetails(listingModel.serverId).toMaybe() }
            .map {
                // The mapped listing is written through updateListing, and any remote or storage
                // error reaches the returned Completable.
                val mappedListing = listingMapper.mapListing(it, preferencesRepository.getNotificationId(), preferencesRepository.getLanguage(), true)
                listingLocalRepository.updateListing(mappedListing)
            }.ignoreElement()
    }
}
