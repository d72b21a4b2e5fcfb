/*
 * Fetches one listing's details from the remote search repository by its server ID, turns the API
 * response into a Listing, merges it with any copy already stored locally, and writes the merged
 * result back to the local repository. Data moves in one chain: parseRemoteListing, then
 * mergeWithLocalListing (which zips in loadLocalListing and hands both to mergeListings), then the
 * local update. The notification ID from preferences is used both when mapping the remote response
 * and when looking up the local copy.
 */
package com.stepstone.base.domain.interactor

import java.util.Optional
import com.stepstone.base.api.ListingApiResponse
import com.stepstone.base.data.mapper.ListingMapper
import com.stepstone.base.domain.model.mapper.SCListingModelMapper
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import app.models.Listing
import toothpick.InjectConstructor
import app.repository.ListingRepository
import app.repository.ListingSearchRepository
import app.repository.PreferencesStore
import timber.log.Timber

@InjectConstructor
class FetchAndPersistListingUseCase(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val listingRemoteRepository: ListingSearchRepository,
        private val preferencesRepository: PreferencesStore,
        private val listingLocalRepository: ListingRepository,
        private var listingMapper: ListingMapper,
        private var listingModelMapper: SCListingModelMapper
) : SingleUseCase2<Listing, String>(threadExecutor, postExecutionThread, rxFactory) {

    public override fun buildUseCaseObservable(params: String?): Single<Listing> {
        // A null ID does not throw here; it returns a Single that fails with
        // IllegalArgumentException when subscribed.
        return if (params != null) {
            listingRemoteRepository.getListingDetails(params)
                    .map { parseRemoteListing(it) }
                    .flatMap { mergeWithLocalListing(it, it.id) }
                    .doOnSuccess { listingLocalRepository.updateListing(it) }
        } else Single.error(IllegalArgumentException("listing server ID shouldn't be null"))
    }

    private fun parseRemoteListing(listingApi: ListingApiResponse): Listing {
        Timber.d("Parsing listing in thread: %s", Thread.currentThread().toString())
        return listingMapper.mapListing(listingApi, preferencesRepository.getNotificationId(), preferencesRepository.getRegion(), true)
    }

    /**
     * Emits an empty Optional when no listing is stored for this ID and notification ID; the
     * callback only logs and does not change what is emitted.
     */
    private fun loadLocalListing(listingId: String): Single<Optional<Listing>> = listingLocalRepository
            .loadListingPage(listingId, preferencesRepository.getNotificationId())
            .doOnSuccess { listingOpt ->
                if (listingOpt.isPresent) {
                    Timber.d("Listing model from local DB: " + listingOpt.get().id + " " + listingOpt.get().title + "}")
                } else {
                    Timber.d("Listing model is not present in the local local DB")
                }
            }

    /**
     * The merged listing is emitted only once the local lookup finishes, and an error from that
     * lookup fails the whole fetch.
     */
    private fun mergeWithLocalListing(parsedApiListing: Listing, listingId: String): Single<Listing> =
            Single.just(parsedApiListing)
                    .zipWith(loadLocalListing(listingId)) { listing: Listing, localDbOpt: Optional<Listing> ->
                        return@zipWith mergeListings(listing, localDbOpt)
                    }

    /**
     * With no local copy, the parsed API listing is returned as it is; otherwise the model mapper
     * combines the two.
     */
    private fun mergeListings(apiListing: Listing, localDbOpt: Optional<Listing>): Listing =
            if (localDbOpt.isPresent) {
                Timber.d("Mapping listings: \nRemote: %s %s\nLocal (if present): %s %s",
                        apiListing.id,
                        apiListing.title,
                        localDbOpt.orElse(null)?.id,
                        localDbOpt.orElse(null)?.title);
                listingModelMapper.mapWithLocal(apiListing, localDbOpt.get()).also {
                    Timber.d("Mapped listing: %s %s", it.id, it.title)
                }
            } else {
                apiListing
            }

}
