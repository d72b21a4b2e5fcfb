/*
 * Builds the search result for one page of offers. Every page runs the offer search and then the
 * compose step. Page 0 also fetches attractor offers and merges both into the first-page layout
 * together with the search criteria. Threading comes from SingleUseCase2. Disposing also clears
 * the search results held by the offer interactor.
 */
package com.stepstone.feature.resultlist.domain

import executor.PostExecutionThread
import executor.ThreadExecutor
import listitem.ListItem
import app.models.SearchParamsModel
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

/**
 * Fetches search offers; the first page also includes attractor items.
 */
@InjectConstructor
class FetchSearchOffersUseCase(
    private val getSearchOffersInteractor: GetSearchOffersInteractor,
    private val composeSearchOffersInteractor: ComposeSearchOffersInteractor,
    private val fetchAttractorInteractor: FetchAttractorInteractor,
    private val composeResultListFirstPageInteractor: ComposeResultListFirstPageInteractor,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : SingleUseCase2<SearchResult, SearchParamsModel>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Clearing after super.dispose() drops the interactor's stored results once the subscription
     * is gone.
     */
    override fun dispose() {
        super.dispose()
        getSearchOffersInteractor.clearSearchResults()
    }

    /**
     * Null params produce an error Single rather than a thrown exception. Otherwise pageToLoad 0
     * takes the attractor path, and any other page, for example 3, takes the plain search.
     */
    override fun buildUseCaseObservable(params: SearchParamsModel?): Single<SearchResult> = params?.let {
        if (it.isDefaultPage()) {
            searchOffersWithAttractor(it)
        } else {
            searchOffers(it)
        }
    } ?: Single.error(IllegalStateException("Search Params cannot be null"))


    /**
     * zip emits only once both sources succeed, so if either the search or the attractor fetch
     * fails, the whole first page fails.
     */
    private fun searchOffersWithAttractor(searchParams: SearchParamsModel): Single<SearchResult> = Singles
        .zip(searchOffers(searchParams), fetchAttractor())
        .map { (searchResult, recommendations) ->
            composeResultListFirstPageInteractor.compose(searchResult, recommendations, searchParams.searchCriteriaModel)
        }

    /**
     * The raw search result goes through the compose interactor, which itself returns a Single,
     * hence flatMap.
     */
    private fun searchOffers(model: SearchParamsModel): Single<SearchResult> = getSearchOffersInteractor
        .searchOffers(model)
        .flatMap { composeSearchOffersInteractor.compose(it) }

    private fun fetchAttractor(): Single<List<ListItem.Offer>> =
        fetchAttractorInteractor.fetchAttractor(ATTRACTOR_ITEMS)

    private fun SearchParamsModel.isDefaultPage() = this.pageToLoad == 0

    companion object {
        /**
         * Number of attractor offers requested for the first page.
         */
        private const val ATTRACTOR_ITEMS = 7
    }
}
