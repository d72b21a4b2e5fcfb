/*
 * Turns a raw search response into one displayable page. Main offers are wrapped as list items and
 * get alert banners. Regional and recommended extension offers are appended with their separators.
 * The page is then packed into a SearchResult. The items finally pass through the local-info
 * interactor asynchronously, and the Single emits the updated copy.
 */
package com.stepstone.feature.resultlist.domain.interactor

import app.models.SearchResultsDataModel
import io.reactivex.Single
import listitem.ListItem
import app.resultlist.SearchResult
import toothpick.InjectConstructor

private const val OFFERS_PER_PAGE_COUNT = 50

@InjectConstructor
class ComposeSearchOffersInteractor(
    private val composeOfferListWithAlertBannerInteractor: ComposeOfferListWithAlertBannerInteractor,
    private val composeExtensionOffersInteractor: ComposeExtensionOffersInteractor,
    private val updateOffersUsingLocalInfoInteractor: UpdateOffersUsingLocalInfoInteractor
) {

    private fun buildPage(searchModel: SearchResultsDataModel, bannerStartOffset: Long): SearchResult {
        // Banners are inserted only among main offers; extension offers never receive them.
        val mainOffers = searchModel.mainOffers.map {
            ListItem.Offer(it)
        }

        val mainOffersWithBanners =
            composeOfferListWithAlertBannerInteractor.insertBanners(mainOffers, bannerStartOffset)

        val regionalExtendedOffers = searchModel.regionalExtendedOffers.map {
            ListItem.Offer(it)
        }

        val recommendedOffers = searchModel.recommendedOffers.map {
            ListItem.Offer(it)
        }

        // Integer division turns the raw offset into a page index: offset 120 gives page 2 and any
        // offset below 50 gives page 0.
        val currentPage = (searchModel.offset / OFFERS_PER_PAGE_COUNT.toLong()).toInt()
        val composeOffers = composeExtensionOffersInteractor.composeOffers(
            currentPage,
            mainOffers = mainOffersWithBanners,
            allMainOffersCount = searchModel.allMainOffersSize,
            regionalExtendedOffers = regionalExtendedOffers,
            allRegionalExtendedOffersCount = searchModel.allRegionalExtendedOffersSize,
            recommendedOffers = recommendedOffers,
            allRecommendedOffersCount = searchModel.allRecommendedOffersSize
        )

        // The offset field stores the page index rather than the raw offset, and the total counts
        // only main offers.
        val searchResult = SearchResult(
            items = composeOffers,
            totalCount = searchModel.allMainOffersSize,
            offset = currentPage,
            isLastPage = searchModel.isLastPage
        )

        return searchResult
    }

    private fun updateLocalInfo(searchResult: SearchResult) =
        updateOffersUsingLocalInfoInteractor
            .loadItems(searchResult.items)
            .map { searchResult.copy(items = it) }

    fun compose(searchModel: SearchResultsDataModel): Single<SearchResult> {
        // The raw offset, not the page index, is the banner start offset, so banner positions
        // follow absolute item positions.
        return buildPage(searchModel, searchModel.offset).let { updateLocalInfo(it) }
    }
}
