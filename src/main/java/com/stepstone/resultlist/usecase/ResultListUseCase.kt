/*
 * Connects the result-list web view to search-request building, local storage and tracking.
 * getResultListWebConfig builds the search URI through the network repository, adds web tracking
 * parameters and wraps it with result-list screen info. Messages from the web view go through the
 * mapper in parseMessage, which stores a job agent before emitting the event. The track methods
 * build string maps with the private companion keys and pass them to the tracking repository,
 * while saving and removing a job ad update local storage and then record tracking.
 */
package com.stepstone.resultlist.usecase

import com.stepstone.base.core.tracking.web.AdobeCatalystWebTrackingProvider
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import com.stepstone.resultlist.repository.networking.ResultListNetworkRepository
import javax.inject.Inject
import webview.ScreenInfo
import webview.ScreenType
import webview.WebViewConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import results.JobAdSaveData
import results.ResultListEventData
import results.ResultListEventType
import results.SearchCriteria
import results.SortingType
import storage.LocalRepository
import tracking.TrackingRepository

@Suppress("TooManyFunctions")
class ResultListUseCase @Inject internal constructor(
    private val networkRepository: ResultListNetworkRepository,
    private val trackingRepository: TrackingRepository,
    private val localRepository: LocalRepository,
    private val webTrackingProvider: AdobeCatalystWebTrackingProvider,
    private val messageMapper: ResultListWebViewMessageMapper
) {
    /**
     * Builds the shared search map. A missing keyword or location falls back to the none_keyword
     * placeholders, type, filters and result count are added only when present, and the list
     * position is fixed at 1_resultList.
     */
    private fun buildSearchParams(data: ResultListEventData): MutableMap<String, String> {
        val searchParams = mutableMapOf<String, String>()
        data.resultsReturned?.let { searchParams[TrackingConstants.SEARCH_RESULTS_RETURNED] = it.toString() }
        searchParams[TrackingConstants.SEARCH_KEYWORD] = data.keyword ?: TrackingConstants.NONE_KEYWORD_WHAT
        searchParams[TrackingConstants.SEARCH_LOCATION] = data.location ?: TrackingConstants.NONE_KEYWORD_WHERE
        searchParams[TrackingConstants.SEARCH_RADIUS] = data.radius.toString()
        data.type?.let { searchParams[TrackingConstants.SEARCH_TYPE] = it }
        data.filters?.let { searchParams[TrackingConstants.SEARCH_FILTERS] = it }
        searchParams[TrackingConstants.SEARCH_LISTPOSITION] = "1_resultList"
        return searchParams
    }

    private fun trackJobAdSave(jobAdId: String) {
        trackingRepository.trackJobAdSave(jobAdId)
    }

    private fun trackJobAdBookmark(jobAdId: String) {
        trackingRepository.trackJobAdBookmark(jobAdId)
    }

    /**
     * Sets exactly one of the two event flags to 1, depending on whether the results are empty.
     */
    private fun addResultsEvent(searchParams: MutableMap<String, String>, isEmpty: Boolean) {
        if (isEmpty) {
            searchParams[TrackingConstants.SEARCH_NO_RESULTS_EVENT] = "1"
        } else {
            searchParams[TrackingConstants.SEARCH_RESULTS_EVENT] = "1"
        }
    }

    /**
     * Only the recent and relevant sorting values map to a label; any other value leaves
     * search.sorting unset.
     */
    private fun addSortingParam(searchParams: MutableMap<String, String>, sorting: String) {
        if (sorting == SortingType.RECENT.value) {
            searchParams[TrackingConstants.SEARCH_SORTING] = "job-most-recent"
        } else if (sorting == SortingType.RELEVANT.value) {
            searchParams[TrackingConstants.SEARCH_SORTING] = "job-relevant"
        }
    }

    suspend fun getResultListWebConfig(
        screenName: String,
        searchCriteria: SearchCriteria
    ): WebViewConfig {
        // Tracking parameters are added to the built URI and the request is rebuilt with it, so
        // the web view loads a URI carrying both the search and the tracking query.
        var searchRequest = networkRepository.buildSearchRequest(searchCriteria)
        val newUri = webTrackingProvider.addTrackingParameters(searchRequest.uri)
        searchRequest = searchRequest.withUri(newUri)

        return WebViewConfig(
            url = searchRequest.uri,
            screenInfo = ScreenInfo(
                name = screenName,
                screenType = ScreenType.RESULT_LIST
            )
        )
    }

    fun trackSearchResults(data: ResultListEventData) {
        val searchParams = buildSearchParams(data)
        trackingRepository.trackSearchResults(searchParams)
    }

    fun trackResultListView() {
        trackingRepository.trackResultListView()
    }

    fun trackExit() {
        trackingRepository.trackExit()
    }

    fun trackInitialListPosition() {
        // The initial position uses 0_resultList, unlike the 1_resultList written by
        // buildSearchParams.
        val searchParams = mutableMapOf(TrackingConstants.SEARCH_LISTPOSITION to "0_resultList")
        trackingRepository.trackInitialListPosition(searchParams)
    }

    fun trackEmptySearch() {
        trackingRepository.trackEmptySearch(mutableMapOf())
    }

    fun trackEmptyEvent() {
        trackingRepository.trackEmptyEvent(mutableMapOf())
    }

    fun trackScreenLoad() {
        trackingRepository.trackScreenLoad()
    }

    fun trackScreenClose() {
        trackingRepository.trackScreenClose()
    }

    fun trackSearchResultsWithSorting(data: ResultListEventData) {
        val searchParams = buildSearchParams(data)
        // A null jobAdIds list compares false, so it counts as results; only an empty list, such
        // as listOf(), adds the no-results event.
        addResultsEvent(searchParams, data.jobAdIds?.isEmpty() == true)
        data.sorting?.let { addSortingParam(searchParams, it) }
        trackingRepository.trackSearchResultsWithSorting(searchParams)
    }

    /**
     * The flow is cold, so nothing is mapped or saved until it is collected. An event name the
     * mapper doesn't know comes with a null type.
     */
    suspend fun parseMessage(message: WebViewMessage): Flow<Pair<ResultListEventType?, ResultListEventData>> {
        return flow {
            val (eventType, eventData) = messageMapper.mapWebViewMessage(message)

            // The job agent is saved before the emit, so it is already stored when a collector
            // receives the event; a null jobAgentParams saves nothing.
            if (eventType == ResultListEventType.CREATE_JOB_AGENT) {
                eventData.jobAgentParams?.let {
                    localRepository.saveJobAgent(it)
                }
            }

            emit(messageMapper.mapWebViewMessage(message))
        }
    }

    /**
     * A null id does nothing; otherwise the ad is deleted and then recorded through the bookmark
     * tracking call.
     */
    fun removeJobAd(jobAdId: String?) {
        jobAdId?.let {
            localRepository.deleteJobAd(it)
            trackJobAdBookmark(it)
        }
    }

    suspend fun saveJobAdLocally(jobAdDetails: JobAdSaveData?) {
        if (jobAdDetails == null) return

        // Tracking runs only after the save returns; an IllegalArgumentException is logged and
        // skips tracking, while other exceptions propagate to the caller.
        try {
            localRepository.saveJobAd(jobAdDetails)
            trackJobAdSave(jobAdDetails.jobAdId)
        } catch (e: IllegalArgumentException) {
            timber.log.Timber.e(e, "Failed to save job ad locally: Invalid job ad details")
        }
    }

    /**
     * The keys are private, so only this class writes them into tracking maps.
     */
    companion object TrackingConstants {
        private const val SEARCH_RESULTS_RETURNED = "search.resultsreturned"
        private const val SEARCH_KEYWORD = "search.keyword"
        private const val NONE_KEYWORD_WHAT = "none_keyword_what"
        private const val SEARCH_LOCATION = "search.location"
        private const val NONE_KEYWORD_WHERE = "none_keyword_where"
        private const val SEARCH_RADIUS = "search.radius"
        private const val SEARCH_TYPE = "search.type"
        private const val SEARCH_FILTERS = "search.filters"
        private const val SEARCH_LISTPOSITION = "search.listposition"
        private const val SEARCH_NO_RESULTS_EVENT = "search.noresultsevent"
        private const val SEARCH_RESULTS_EVENT = "search.resultsevent"
        private const val SEARCH_SORTING = "search.sorting"
    }
}
