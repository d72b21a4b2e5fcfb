/*
 * Rebuilds the first page of results from the interactor's offers plus a fresh list of attractor
 * offers. It runs no new parameterised search. The search criteria are used only by the first-page
 * composer. Disposing also clears the interactor's stored search results.
 */
package com.stepstone.feature.resultlist.domain

import executor.PostExecutionThread
import executor.ThreadExecutor
import listitem.ListItem
import app.models.SearchCriteriaModel
import app.resultlist.SearchResult
import usecase.SingleUseCase2
import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.feature.resultlist.domain.interactor.ComposeResultListFirstPageInteractor
import com.stepstone.feature.resultlist.domain.interactor.ComposeSearchOffersInteractor
import com.stepstone.feature.resultlist.domain.interactor.FetchAttractorInteractor
import com.stepstone.feature.resultlist.domain.interactor.GetSearchOffersInteractor
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import toothpick.InjectConstructor

@InjectConstructor
class ReloadAttractorUseCase(
    private val getSearchOffersInteractor: GetSearchOffersInteractor,
    private val composeSearchOffersInteractor: ComposeSearchOffersInteractor,
    private val fetchAttractorInteractor: FetchAttractorInteractor,
    private val composeResultListFirstPageInteractor: ComposeResultListFirstPageInteractor,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : SingleUseCase2<SearchResult, SearchCriteriaModel>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Clearing happens after super.dispose(), once the subscription is gone.
     */
    override fun dispose() {
        super.dispose()
        getSearchOffersInteractor.clearSearchResults()
    }

    /**
     * Null criteria fail with NoSearchCriteria. Otherwise the offers and the attractor list are
     * zipped, so an error in either one fails the whole reload.
     */
    override fun buildUseCaseObservable(params: SearchCriteriaModel?): Single<SearchResult> = params?.let {
        Singles
            .zip(fetchCachedOffers(), fetchAttractor())
            .map { (searchResult, recommendations) ->
                composeResultListFirstPageInteractor.compose(searchResult, recommendations, params)
            }
    } ?: Single.error(NoSearchCriteria())

    /**
     * Unlike searchOffers(model) in FetchSearchOffersUseCase, getSearchOffers takes no parameters.
     * The same compose step is then applied to its result.
     */
    private fun fetchCachedOffers(): Single<SearchResult> = getSearchOffersInteractor
        .getSearchOffers()
        .flatMap { composeSearchOffersInteractor.compose(it) }

    private fun fetchAttractor(): Single<List<ListItem.Offer>> =
        fetchAttractorInteractor.fetchAttractor(ATTRACTOR_ITEMS)

    companion object {
        // Number of attractor offers requested, matching the 7 used by FetchSearchOffersUseCase
        // for the first page.
        private const val ATTRACTOR_ITEMS = 7
    }
}
