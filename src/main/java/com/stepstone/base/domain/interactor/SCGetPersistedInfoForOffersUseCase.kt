/*
 * Enriches offers held in memory with the saved, seen and apply status stored for the same
 * listings. The offer ids are collected, the stored listings for those ids are loaded, and the two
 * lists are merged by matching offer id against listing serverId. Each result is a copy of an
 * in-memory offer, so the input objects are not modified.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import javax.inject.Inject
import app.models.JobOffer
import app.models.Listing
import app.repository.ListingRepository
import app.repository.PreferencesStore
import usecase.SingleUseCase

/**
 * Adds stored saved, seen and apply status to in-memory offers, matched by listing
 * server id.
 */
class SCGetPersistedInfoForOffersUseCase @Inject constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val listingLocalRepository: ListingRepository,
        private val preferencesRepository: PreferencesStore
) : SingleUseCase<List<JobOffer>, List<JobOffer>>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * A null list fails immediately. An empty list still goes through the chain, so the repository
     * is queried with no keys.
     */
    public override fun buildUseCaseSingle(params: List<JobOffer>?): Single<List<JobOffer>> {
        if (params == null) {
            return Single.error(IllegalArgumentException("Recommendations not provided!"))
        }

        // fromCallable defers key extraction until subscription. The original params list stays in
        // the map step's closure so the merge can reach it.
        return Single.fromCallable { extractListingKeys(params) }
                .flatMap { loadPersistedListings(it) }
                .map { mergeWithPersisted(params, it) }
    }

    private fun mergeWithPersisted(params: List<JobOffer>, persistedListings: List<Listing>) = mergePersistedInfo(params, persistedListings)

    private fun loadPersistedListings(keys: List<String>) = listingLocalRepository.loadListingsByIds(keys, preferencesRepository.getNotificationId())

    /**
     * associateBy keeps one offer per id, and that offer is the last one with that id. Keys keep
     * the order of first appearance. For example, offers A(id 1), B(id 1), C(id 2) give two
     * results, a copy of B and then a copy of C.
     */
    private fun mergePersistedInfo(inMemoryListings: List<JobOffer>, persistedListings: List<Listing>): List<JobOffer> =
            inMemoryListings.associateBy { it.id }.map {
                val persisted: Listing? = findPersistedListing(persistedListings, it.key)
                // An offer with no stored match gets false flags and a null apply status.
                it.value.copy(isSaved = persisted?.isSaved ?: false,
                        isAlreadySeen = persisted?.isAlreadySeen ?: false,
                        applyStatus = persisted?.applyStatus)
            }

    /**
     * This is a linear scan that returns the first stored listing whose serverId equals the offer
     * id.
     */
    private fun findPersistedListing(persistedListings: List<Listing>, mapEntryKey: String): Listing? = persistedListings.find { it.serverId == mapEntryKey }

    private fun extractListingKeys(list: List<JobOffer>) = list.map { it.id }

}
