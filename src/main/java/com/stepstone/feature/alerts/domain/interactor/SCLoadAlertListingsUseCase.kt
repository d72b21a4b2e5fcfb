/*
 * Loads one page of job listings for an alert's search criteria from the remote search, sorted
 * newest first. It then drops offers already returned on earlier pages. Next, for each offer group
 * (main, recommended and regional extended), it looks up the local records by id and merges their
 * labels, seen flag and apply status into the remote offers. Finally it wraps the data with the
 * criteria's what text and summary. The instance keeps the offer ids loaded since the last page-0
 * request, so a new search starts at page 0 and later pages go through the same instance.
 */
package com.stepstone.feature.alerts.domain.interactor

import sorting.ListingContext
import app.models.JobOffer
import app.models.Listing
import app.models.SearchCriteriaModel
import app.models.SearchParamsModel
import app.models.SearchResults
import app.models.SearchResultsDataModel
import app.models.toIds
import app.repository.ListingRepository
import app.repository.ListingSearchRepository
import app.repository.PreferencesStore
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import toothpick.InjectConstructor

@InjectConstructor
class SCLoadAlertListingsUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val listingsFromApiRepository: ListingSearchRepository,
    private val listingLocalRepository: ListingRepository,
    private val preferencesRepository: PreferencesStore
) : SingleUseCase2<SearchResults, SCLoadAlertListingsUseCase.Params?>(
    threadExecutor, postExecutionThread, rxFactory
) {

    /**
     * Offer ids already returned since the last page-0 request. The set is cleared when a page-0
     * request is built and filled by deduplicateResults and removeSeenOffers.
     */
    private var loadedOfferIds = HashSet<String>()

    companion object {
        // Visible outside the class, unlike the order. Both values come from the date-descending
        // listing context.
        val sortKey: String = ListingContext.DATE_DESCENDING.key.keyName
        private val SORT_ORDER = ListingContext.DATE_DESCENDING.order.orderName
    }

    /**
     * pageToLoad is zero-based, and 0 resets the deduplication state.
     */
    data class Params(
        val searchCriteriaModel: SearchCriteriaModel,
        val pageToLoad: Int
    )


    /**
     * A null Params gives a failed single instead of a thrown exception. The three group loads are
     * chained with flatMap, so each group's local lookup finishes before the next one starts.
     */
    override fun buildUseCaseObservable(params: Params?): Single<SearchResults> {
        return if (params != null) {
            SearchParamsModel(
                params.searchCriteriaModel, params.pageToLoad, sortKey, SORT_ORDER, shouldRequestOffersFromMainSectionOnly = false
            ).let { searchParamsModel ->
                if (params.pageToLoad == 0) {
                    // The clear runs when the single is built, not when it is subscribed. Building
                    // a page-0 request therefore resets deduplication even if that request is
                    // never subscribed.
                    loadedOfferIds.clear()
                }
                listingsFromApiRepository.searchListings(searchParamsModel)
                    .map { searchResults ->
                        deduplicatePage(params, searchResults)
                    }
                    .flatMap { searchResults ->
                        loadFirstOffers(searchResults)
                    }
                    .flatMap { searchResults ->
                        loadSecondOffers(searchResults)
                    }
                    .flatMap { searchResults ->
                        loadThirdOffers(searchResults)
                    }
                    .map { searchResults ->
                        toListingsResult(searchParamsModel, searchResults)
                    }
            }
        } else {
            Single.error(IllegalArgumentException("Params shouldn't be null in SCLoadAlertListingsUseCase"))
        }
    }

    private fun deduplicatePage(
        params: Params,
        searchResults: SearchResultsDataModel
    ) = deduplicateResults(searchResults, params.pageToLoad)

    private fun loadFirstOffers(searchResults: SearchResultsDataModel) = loadOffersForType(searchResults, 1)

    private fun loadSecondOffers(searchResults: SearchResultsDataModel) = loadOffersForType(searchResults, 2)

    private fun loadThirdOffers(searchResults: SearchResultsDataModel) = loadOffersForType(searchResults, 3)

    private fun toListingsResult(
        searchParamsModel: SearchParamsModel,
        searchResults: SearchResultsDataModel
    ) = SearchResults(
        searchParamsModel.searchCriteriaModel.what,
        searchParamsModel.searchCriteriaModel.getCriteriaSummary(),
        data = searchResults
    )


    private fun mergeWithLocalOffer(remoteOffer: JobOffer, localOffer: Listing?): JobOffer {
        // An offer with no local record gets not seen, no labels and a null apply status (so its
        // apply status is inactive).
        return remoteOffer.copy(
            listingLabels = localOffer?.listingLabels.orEmpty(),
            isAlreadySeen = localOffer?.isAlreadySeen ?: false,
            applyStatus = localOffer?.applyStatus,
        )
    }

    /**
     * Remove offers that were popped up in next pages.
     * */
    private fun deduplicateResults(searchResults: SearchResultsDataModel, pageNumber: Int): SearchResultsDataModel {
        // Page 0 filters nothing and records all of the response's offerListingIds. Example: page
        // 0 returns A and B, and page 1 returns B and C. Page 1 then keeps only C, and the set
        // becomes A, B and C.
        return if (pageNumber == 0) {
            loadedOfferIds.addAll(searchResults.offerListingIds)
            searchResults
        } else {
            // Arguments are evaluated left to right, so main is filtered first, then regional
            // extended, then recommended. Each call adds its survivors to the set, so an id that
            // appears in two groups of one page survives only in the earlier group.
            searchResults.copy(
                mainOffers = removeSeenOffers(searchResults.mainOffers),
                regionalExtendedOffers = removeSeenOffers(searchResults.regionalExtendedOffers),
                recommendedOffers = removeSeenOffers(searchResults.recommendedOffers)
            )
        }
    }

    private fun removeSeenOffers(offers: List<JobOffer>) =
        offers.filter { !loadedOfferIds.contains(it.id) }.toList().apply {
            // Ids are added only after the whole group has been filtered, so duplicates inside one
            // group are not removed here.
            loadedOfferIds.addAll(toIds())
        }

    private fun findLocalOfferByKey(localOffers: List<Listing>, mapEntryKey: String) =
        localOffers.firstOrNull { it.id == mapEntryKey }

    /**
     * Type codes are 1 for main, 2 for recommended and 3 for regional extended, and any other code
     * throws. replaceOffersByType must keep the same mapping.
     */
    private fun selectOffersByType(offersType: Int, searchResults: SearchResultsDataModel): List<JobOffer> {
        return when (offersType) {
            1 -> searchResults.mainOffers
            2 -> searchResults.recommendedOffers
            3 -> searchResults.regionalExtendedOffers
            else -> throw IllegalArgumentException("Unknown offer type!")
        }
    }

    private fun loadOffersForType(searchResults: SearchResultsDataModel, offersType: Int): Single<SearchResultsDataModel> {
        val offersByType = selectOffersByType(offersType, searchResults)
        // Local listings are fetched only for this group's ids, together with the notification id
        // read from preferences.
        return listingLocalRepository.loadListingsByIds(offersByType.toIds(), preferencesRepository.getNotificationId())
            .map { localOffers ->
                mergeLocalOffers(offersByType, localOffers)
            }
            .map { updatedOffers ->
                replaceOffers(offersType, searchResults, updatedOffers)
            }
    }

    private fun replaceOffersByType(
        offersType: Int,
        updatedOffers: List<JobOffer>,
        searchResults: SearchResultsDataModel
    ): SearchResultsDataModel {
        return when (offersType) {
            1 -> searchResults.copy(mainOffers = updatedOffers)
            2 -> searchResults.copy(recommendedOffers = updatedOffers)
            3 -> searchResults.copy(regionalExtendedOffers = updatedOffers)
            else -> throw IllegalArgumentException("Unknown offer type!")
        }
    }

    private fun mergeRemoteAndLocalOffers(remoteOffers: List<JobOffer>, localOffers: List<Listing>): List<JobOffer> {
        // associateBy collapses offers that share an id into one entry. That entry holds the last
        // such offer, at the position of the first one. Apart from that, the remote order is kept.
        val map = remoteOffers.associateBy { it.id }
        return map.map { mapEntry ->
            val localOffer = findLocalOfferByKey(localOffers, mapEntry.key)
            mergeWithLocalOffer(mapEntry.value, localOffer)
        }
    }

    private fun mergeLocalOffers(offersByType: List<JobOffer>, localOffers: List<Listing>) =
        mergeRemoteAndLocalOffers(offersByType, localOffers)

    private fun replaceOffers(
        offersType: Int,
        searchResults: SearchResultsDataModel,
        updatedOffers: List<JobOffer>
    ): SearchResultsDataModel {
        return replaceOffersByType(offersType, updatedOffers, searchResults)
    }
}
