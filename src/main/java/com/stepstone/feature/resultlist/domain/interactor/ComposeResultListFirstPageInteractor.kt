/*
 * Composes the first result page by resolving a page state and routing the search result to the
 * matching composer. It adds an attractor, a search header or a recommendations-only list as that
 * state requires. Every branch's result then passes through applyCommonExtensions.
 */
package com.stepstone.feature.resultlist.domain.interactor

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.models.SearchCriteriaModel
import com.stepstone.base.core.common.extension.applyCommonExtensions
import listitem.ListItem
import app.resultlist.ResultListState
import app.resultlist.SearchResult
import toothpick.InjectConstructor

@InjectConstructor
class ComposeResultListFirstPageInteractor(
    private val featureResolver: FeatureResolver,
    private val composeOfferListWithAttractorInteractor: ComposeOfferListWithAttractorInteractor,
    private val composeRecommendationsListInteractor: ComposeRecommendationsListInteractor,
    private val composeEmptySearchWithExtensionsInteractor: ComposeEmptySearchWithExtensionsInteractor
) {

    private fun resolveFirstPageState(
        searchResultModel: SearchResult,
        recommendations: List<ListItem.Offer>
    ): ResultListState {
        val hasNoResults = searchResultModel.items.isEmpty()
        val hasNoRecommendations = recommendations.isEmpty()
        val shouldShowRecommendations = featureResolver.isEnabled(FeatureFlag.SHOW_USER_RECOMMENDATIONS)

        // The first match wins. Non-empty items with the recommendations flag on give
        // WithRecommendations, even when the recommendation list is empty. Recommendations are
        // only used to separate RecommendationsOnly from Empty when there are no items.
        return when {
            !hasNoResults && shouldShowRecommendations -> ResultListState.WithRecommendations()
            !hasNoResults -> ResultListState.Offers
            !hasNoRecommendations -> ResultListState.RecommendationsOnly
            else -> ResultListState.Empty
        }
    }

    fun compose(
        searchResult: SearchResult,
        recommendations: List<ListItem.Offer>,
        searchCriteriaModel: SearchCriteriaModel
    ): SearchResult {

        return when (resolveFirstPageState(searchResult, recommendations)) {
            is ResultListState.WithRecommendations -> {
                // At most two recommendations are passed, matching the two that the
                // Recommendations attractor reads. An empty what description selects the Promo
                // path for logged-out users.
                var resultList =
                    composeOfferListWithAttractorInteractor.compose(searchResult, recommendations.take(2), searchCriteriaModel.what.description.isEmpty())

                // When totalCount is 0 the attractor composer resolves None, so its state is
                // Offers. Here a search header is additionally prepended above the items.
                if (isStartOffset(searchResult)) {
                    resultList = resultList.copy(
                        items = composeEmptySearchWithExtensionsInteractor.compose(resultList, searchCriteriaModel)
                    )
                }
                resultList
            }
            ResultListState.Offers -> {
                // Non-empty items with a totalCount of 0 get the search header; otherwise the
                // items are kept and only the state is set.
                if (isStartOffset(searchResult)) {
                    searchResult.copy(
                        items = composeEmptySearchWithExtensionsInteractor.compose(searchResult, searchCriteriaModel),
                        state = ResultListState.Offers
                    )
                } else {
                    searchResult.copy(
                        state = ResultListState.Offers
                    )
                }
            }
            ResultListState.RecommendationsOnly -> {
                searchResult.copy(
                    items = composeRecommendationsListInteractor.compose(searchCriteriaModel, recommendations),
                    state = ResultListState.RecommendationsOnly
                )
            }
            ResultListState.Empty -> searchResult.copy(state = ResultListState.Empty)
        }.applyCommonExtensions()
    }

    /**
     * True only when totalCount is 0, regardless of the result's offset.
     */
    private fun isStartOffset(searchResult: SearchResult): Boolean = searchResult.totalCount == 0L
}
