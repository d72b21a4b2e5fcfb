/*
 * Drives a job search result screen: a search params observer started in init clears the list,
 * marks it RUNNING and loads offers, appending each returned page to ScreenState and updating the
 * criteria labels, while empty pages and failures switch the status instead. Views read LiveData
 * mapped from screenState and from the two criteria mediators, and get one-off actions through
 * viewEvents. The saving delegate and the apply status stream call back into the view model to
 * patch single offers in place. The RUNNING status and the fullyLoaded flag together gate new
 * loads, and onCleared disposes the use cases started here.
 */
package com.stepstone.feature.resultlist.presentation

import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.analytics.ScreenCallback
import com.android.volley.NetworkError
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.core.common.extension.toOneBasedIndex
import com.stepstone.base.core.common.extension.toVisibility as toVisibleGone
import com.stepstone.base.data.mapper.SCRecentSearchAlertFilterMapper
import com.stepstone.base.domain.interactor.CheckIfAlertLimitReachedUseCase
import com.stepstone.base.domain.interactor.SCGetRecentSearchUseCase
import com.stepstone.base.domain.interactor.ShouldShowAppRatingPromptUseCase
import com.stepstone.base.domain.interactor.UpdateOrCreateOfferInDbUseCase
import com.stepstone.base.domain.interactor.UserEventEmitListingSavedUseCase
import com.stepstone.base.domain.searchtracking.GetSearchSourceUseCase
import com.stepstone.base.domain.searchtracking.SetSearchSourceUseCase
import com.stepstone.base.presentation.OfferSavedStatusHandler
import com.stepstone.base.presentation.SCSavingOfferOnListFunctionalityDelegateImpl
import com.stepstone.base.util.HapticFeedback
import com.stepstone.base.util.SCCriteriaLabelUtil
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.analytics.command.event.RecommendationShownEvent
import com.stepstone.base.util.experiment.resultlist.ResultListSearchBarConfig
import com.stepstone.feature.resultlist.domain.FetchSearchOffersUseCase
import com.stepstone.feature.resultlist.domain.GetDeviceAxisOrientationUseCase
import com.stepstone.feature.resultlist.domain.GetRecentSearchCriteriaUseCase
import com.stepstone.feature.resultlist.domain.GetUpdatedApplyStatusListingUseCase
import com.stepstone.feature.resultlist.domain.ObserveSearchParamsUseCase
import com.stepstone.feature.resultlist.domain.ReloadAttractorUseCase
import com.stepstone.feature.resultlist.domain.UpdateRecentSearchShortcutUseCase
import com.stepstone.feature.resultlist.domain.interactor.SearchParamsUseCase
import listitem.AttractorPlacement
import listitem.ListItem
import livedata.SingleLiveEvent
import app.logging.Logger
import app.models.ApplyStatusModel
import app.models.ApplyType
import app.models.JobOffer
import app.models.Listing
import app.models.FilterChangeResult as ReloadType
import app.models.SearchCriteriaModel
import app.models.SearchParamsModel
import network.NetworkException
import resultlist.R
import app.tracking.ResultListEventTrackingRepository
import app.resultlist.DeviceAxis
import app.resultlist.ResultListState
import app.resultlist.SearchResult
import toothpick.InjectConstructor
import app.repository.AnalyticsEventTracker
import app.repository.ListingAnalyticsTracker
import app.tracking.TrackingSource
import com.stepstone.base.util.analytics.command.event.SearchEventTrackingInfo
import app.tracking.ResultListScreenType

/**
 * Implements both the saved status handler and its callback: changeOfferSavedStatus forwards to
 * the saving delegate, and saved changes come back through onStatusChanged and onStatusLoaded.
 */
@InjectConstructor
class JobSearchResultViewModel(
    private val getRecentSearchCriteriaUseCase: GetRecentSearchCriteriaUseCase,
    private val observeSearchParamsUseCase: ObserveSearchParamsUseCase,
    private val searchParamsUseCase: SearchParamsUseCase,
    private val fetchSearchOffersUseCase: FetchSearchOffersUseCase,
    private val reloadAttractorUseCase: ReloadAttractorUseCase,
    private val getRecentSearchUseCase: SCGetRecentSearchUseCase,
    private val checkIfAlertLimitReachedUseCase: CheckIfAlertLimitReachedUseCase,
    private val provideEmptyListMessageDelegate: ProvideEmptyListMessageDelegate,
    private val criteriaLabelUtil: SCCriteriaLabelUtil,
    private val emitEventSavedUseCase: UserEventEmitListingSavedUseCase,
    private val shouldShowPromptUseCase: ShouldShowAppRatingPromptUseCase,
    private val savingOfferOnListFunctionalityDelegate: SCSavingOfferOnListFunctionalityDelegateImpl,
    private val hapticFeedback: HapticFeedback,
    private val eventTrackingRepository: ListingAnalyticsTracker,
    private val pageViewTrackingRepository: AnalyticsEventTracker,
    private val recentSearchAlertFilterMapper: SCRecentSearchAlertFilterMapper,
    private val updateRecentSearchShortcutUseCase: UpdateRecentSearchShortcutUseCase,
    private val updateOrSaveOfferAsSeenUseCase: UpdateOrCreateOfferInDbUseCase,
    private val setSearchSourceUseCase: SetSearchSourceUseCase,
    private val getSearchSourceUseCase: GetSearchSourceUseCase,
    private val getUpdatedApplyStatusListingUseCase: GetUpdatedApplyStatusListingUseCase,
    private val getOrientationUseCase: GetDeviceAxisOrientationUseCase,
    private val resultListEventTrackingRepository: ResultListEventTrackingRepository,
    private val searchBarExperiment: ResultListSearchBarConfig,
    private val sessionUtil: SCSessionUtil,
) : ViewModel(), OfferSavedStatusHandler, OfferSavedStatusHandler.OfferSavedStatusCallback {

    // Set from isLastPage after each loaded page and cleared on reset, zero results and errors;
    // while true, isSearchInProgress reports a search in progress, so refreshIfNeeded starts no
    // further load.
    private var fullyLoaded = false
    private var appRatingPromptShown = false
    // One-off actions for the view; the alert limit and recent search callbacks post to it, while
    // the rating prompt sets the value directly.
    val viewEvents: SingleLiveEvent<SearchEvent> = SingleLiveEvent()
    // Read-only view of screenStateMutable; being lazy, it resolves the backing field on first
    // use, which happens in the map properties below, so those must stay declared after
    // screenStateMutable or they would see it uninitialized.
    val screenState: LiveData<ScreenState> by lazy { screenStateMutable }
    // Starts IDLE with an empty list, so setLoadingState has a state to copy on the first load.
    private val screenStateMutable: MutableLiveData<ScreenState> = MutableLiveData(ScreenState(SearchStatus.IDLE))
    // Criteria of the search being shown; set to null by a reset, which both mediators turn into
    // blank labels.
    private var searchCriteriaMutable: MutableLiveData<SearchCriteriaModel?> = MutableLiveData()
    // Combines new criteria with the count already held: a change copies the current value, keeps
    // jobsCount and passes it to the what label, so the count stays the one from the last result
    // until applySearchResult or showZeroResults replaces it.
    private val displayableCriteriaMediator: MediatorLiveData<DisplayableCriteria> =
        MediatorLiveData<DisplayableCriteria>().apply {
            // Seeded so the copy in the source callback has a value to start from; with a null
            // value the callback would also produce null.
            value = DisplayableCriteria()
            addSource(searchCriteriaMutable) { searchCriteria ->
                value = if (searchCriteria != null) {
                    displayableCriteria.value?.let { criteria ->
                        criteria.copy(
                            what = criteriaLabelUtil.getWhatLabel(searchCriteria.what, criteria.jobsCount),
                            where = criteriaLabelUtil.getWhereLabel(searchCriteria),
                        )
                    }
                } else {
                    DisplayableCriteria()
                }
            }
        }
    val displayableCriteria: LiveData<DisplayableCriteria> get() = displayableCriteriaMediator
    val searchCriteria: LiveData<SearchCriteriaModel?> by lazy { searchCriteriaMutable }
    //region Loader
    val running: LiveData<Boolean> = screenState.map { state ->
        state.searchStatus == SearchStatus.RUNNING
    }
    //endregion
    //region ZeroResults
    val zeroResults: LiveData<Boolean> = screenState.map {
        it.searchStatus == SearchStatus.ZERO_RESULTS
    }
    //endregion
    val searchBarText: LiveData<SpannableString?> = displayableCriteria.map {
        // Recomputed on each displayable criteria change, but reads the current searchCriteria
        // value, so it gives null while no criteria are set, for example right after
        // resetSearchState.
        searchCriteria.value?.let { criteria -> provideEmptyListMessageDelegate.provideEmptyListMessage(criteria) }
    }
    //region ErrorView
    val generalError: LiveData<Boolean> = screenState.map { state ->
        state.searchStatus == SearchStatus.NO_CONNECTION || state.searchStatus == SearchStatus.GENERAL_ERROR
    }
    // Only NO_CONNECTION picks the connection text; every other status, including the non-error
    // ones, maps to the generic text.
    val errorMessageRes: LiveData<Int> = screenState.map { state ->
        if (state.searchStatus == SearchStatus.NO_CONNECTION) R.string.error_internet_connection_details else R.string.generic_error_retry_something_went_wrong
    }
    // Picks the icon the same way as errorMessageRes: NO_CONNECTION gets the no internet icon, any
    // other status the general error icon.
    val errorIconRes: LiveData<Int> = screenState.map { state ->
        if (state.searchStatus == SearchStatus.NO_CONNECTION) R.drawable.ic_result_list_no_internet_connection_72dp else R.drawable.ic_result_list_error_64dp
    }
    //endregion
    //region ResultList
    val listVisibility: LiveData<Int> = screenState.map { state ->
        (searchBarExperiment.isEnabled() && (state.searchStatus == SearchStatus.LIST_LOADED || state.searchStatus == SearchStatus.ZERO_RESULTS)).toVisibleGone()
    }
    //endregion
    //region SearchBar
    val searchBarVisibilityFlag: Int = searchBarExperiment.isEnabled().toVisibleGone()
    // Same shape as displayableCriteriaMediator, but builds the what label from the criteria
    // alone; nothing else writes to it, so its jobsCount stays null.
    private val criteriaSummaryMediator: MediatorLiveData<DisplayableCriteria> =
        MediatorLiveData<DisplayableCriteria>().apply {
            value = DisplayableCriteria()
            addSource(searchCriteriaMutable) { searchCriteria ->
                value = if (searchCriteria != null) {
                    criteriaSummary.value?.let { criteria ->
                        criteria.copy(
                            what = criteriaLabelUtil.getWhatLabel(searchCriteria),
                            where = criteriaLabelUtil.getWhereLabel(searchCriteria),
                        )
                    }
                } else {
                    DisplayableCriteria()
                }
            }
        }
    val criteriaSummary: LiveData<DisplayableCriteria> get() = criteriaSummaryMediator
    //endregion
    private val rollMutable: MutableLiveData<Float> = MutableLiveData()
    // Latest roll from observeDeviceRoll; it holds no value until the first reading arrives.
    val deviceRoll: LiveData<Float> = rollMutable

    init {
        // Passes this view model to the saving delegate; the overridden onStatusChanged and
        // onStatusLoaded are how saved changes reach the list.
        savingOfferOnListFunctionalityDelegate.subscribeSavedOffers(this, TrackingSource.Default)
        // Apply status updates patch the matching offer in the list; an empty result is ignored,
        // and so is a listing that is not in the current results.
        getUpdatedApplyStatusListingUseCase.execute(null, { result ->
            result.orElse(null)?.let { listing ->
                updateListingInfo(listing.serverId, listing.applyType, listing.applyStatus)
            }
        })

        // Each new set of search params restarts the list from scratch; the load gets its reload
        // type from getSearchStatus, which handleSearchResult uses for filter change tracking.
        observeSearchParamsUseCase.execute(
            onNext = { searchParams ->
                // A load still running for the params before (e.g. the search that the list replays
                // on subscribing) is dropped, or its page would be appended to the new list.
                fetchSearchOffersUseCase.dispose()
                resetSearchState()
                if (!isSearchInProgress()) {
                    setLoadingState()
                    // The params come from the observer here, while refreshIfNeeded reads the
                    // stored params; both take getSearchStatus as the reload type.
                    loadSearchResults(searchParams, searchParamsUseCase.getSearchStatus())
                }
            }
        )
    }

    private fun resetSearchState() {
        fullyLoaded = false
        screenStateMutable.value = ScreenState(SearchStatus.IDLE, listOf())
        // resetSearchState posts null and loadSearchResults then posts the new criteria; with
        // postValue the last posted value wins, so observers get the new criteria rather than a
        // blank.
        searchCriteriaMutable.postValue(null)
    }

    //region AlertLimit
    fun checkAlertLimit() {
        // A reached limit shows the limit message; otherwise the most recent search is looked up
        // to switch to it. A failed check shows the error event.
        checkIfAlertLimitReachedUseCase.execute(null, { limitReached ->
            if (limitReached) {
                viewEvents.postValue(SearchEvent.ShowAlertLimitReached)
            } else {
                fetchRecentSearch()
            }
        }, {
            viewEvents.postValue(SearchEvent.ShowError)
        })
    }
    //endregion

    // Shows the app rating prompt at most once per view model
    private fun showAppRatingPrompt() {
        if (!appRatingPromptShown) {
            // Set before emitting, so a second saved event that also passes the prompt check
            // cannot emit the prompt again.
            appRatingPromptShown = true
            viewEvents.value = SearchEvent.ShowAppRatingPrompt
        }
    }

    private fun showNoConnection() {
        // Replaces the state with an empty list, so results already appended are dropped along
        // with the status; showZeroResults and showGeneralError do the same.
        screenStateMutable.value = ScreenState(SearchStatus.NO_CONNECTION)
        clearFullyLoaded()
    }

    private fun setLoadingState() {
        // Keeps the current results and only flips the status, so the list stays in place while
        // the next page loads; a null state would stay null.
        screenStateMutable.value = screenStateMutable.value?.copy(
            searchStatus = SearchStatus.RUNNING
        )
    }

    // Loads the page for the given params and appends it. Tracking runs first for every response,
    // even an empty one; then the paging state is stored and the screen state is chosen.
    private fun loadSearchResults(
        searchParams: SearchParamsModel,
        reloadType: ReloadType,
    ) {
        // Posting the criteria feeds both mediators, so the labels update before the page arrives.
        searchCriteriaMutable.postValue(searchParams.searchCriteriaModel)
        fetchSearchOffersUseCase.execute(
            searchParams,
            { searchResult ->
                handleSearchResult(searchParams, searchResult, reloadType)
                // Set here but cleared again by showZeroResults, so an empty last page, with
                // isLastPage true and no items, still leaves refreshIfNeeded free to load again.
                fullyLoaded = searchResult.isLastPage
                searchParamsUseCase.setPage(searchResult.offset)
                if (searchResult.items.isEmpty()) {
                    showZeroResults()
                } else {
                    applySearchResult(searchParams.searchCriteriaModel, searchResult)
                }
            },
            { error ->
                Logger.e(error, "Fetching offers failed")
                // A failure leaves fullyLoaded and the stored page as they were and switches to an
                // error state, which discards the list.
                showLoadError(error)
            })
    }

    // Appends one page: 20 items shown plus a page of 20 gives 40 items in the new state. The what
    // label and the count come from totalCount, not from the number of items.
    private fun applySearchResult(
        searchCriteria: SearchCriteriaModel,
        searchResult: SearchResult,
    ) {
        val what = criteriaLabelUtil.getWhatLabel(searchCriteria.what, searchResult.totalCount)
        val where = criteriaLabelUtil.getWhereLabel(searchCriteria)
        val count = searchResult.totalCount.toInt()
        // Posted, while the screen state below is set directly, so the list can appear before the
        // label with the count.
        displayableCriteriaMediator.postValue(DisplayableCriteria(what, where, count))
        val currentState = screenStateMutable.value
        // A missing state starts an empty list.
        val results = currentState?.searchResults?.toMutableList() ?: mutableListOf()
        results.addAll(searchResult.items)
        screenStateMutable.value = ScreenState(
            searchStatus = SearchStatus.LIST_LOADED,
            searchResults = results,
            isFullyLoaded = searchResult.isLastPage
        )
        // Only the first page, at offset 0, refreshes the recent search shortcut, so loading
        // further pages does not run it again.
        setFirstPageShortcut(searchResult.offset == 0)
    }

    private fun showZeroResults() {
        // Only the count changes to 0; the labels stay, and a null value stays null.
        displayableCriteriaMediator.value = displayableCriteriaMediator.value?.copy(
            jobsCount = 0
        )
        screenStateMutable.value = ScreenState(SearchStatus.ZERO_RESULTS)
        clearFullyLoaded()
    }

    // Only a NetworkException wrapping a NetworkError volley error counts as no connection.
    // Every other failure, including other volley errors, shows the general error.
    private fun showLoadError(error: Throwable) =
        if (error is NetworkException && error.volleyError is NetworkError) showNoConnection() else showGeneralError()

    private fun showGeneralError() {
        screenStateMutable.value = ScreenState(SearchStatus.GENERAL_ERROR)
        clearFullyLoaded()
    }

    private fun trackZeroResults(recommendations: List<ListItem.Offer>) {
        // Sends the recommendation ids, capped and converted by toRecommendationIds, as similar
        // listings shown on the search results screen.
        eventTrackingRepository.trackSimilarListingsShown(7, toRecommendationIds(recommendations), RecommendationShownEvent.RecommenderType.USER_RECOMMENDATIONS, ResultListScreenType.SEARCH_RESULTS.trackingValue)
    }

    private fun trackReloadSearch(
        searchParams: SearchParamsModel,
        searchResult: SearchResult,
        reloadType: ReloadType,
    ) {
        eventTrackingRepository.onFilterChanged(reloadType, buildSearchTrackingEvent(searchParams, searchResult))
    }

    private fun trackSearchResults(
        searchParams: SearchParamsModel,
        searchResult: SearchResult,
    ) {
        // Tracks the requested page, passed through toOneBasedIndex, with the ids of the offer
        // items only; other list items are left out.
        val page = searchParams.pageToLoad.toOneBasedIndex()
        val offerIds = searchResult.items.filterIsInstance<ListItem.Offer>().map { it.listing.id }.toTypedArray()
        eventTrackingRepository.trackResultListPage(page, offerIds, ResultListScreenType.SEARCH_RESULTS)
    }

    // Converts the ids to Int for the event; a single id that is not a number makes the whole
    // array empty, so ids 12 and x1 give no ids at all, not just 12.
    private fun toRecommendationIds(recommendations: List<ListItem.Offer>): Array<Int?> = try {
        recommendations.take(7).map { it.listing.id.toInt() }.toTypedArray<Int?>()
    } catch (e: NumberFormatException) {
        emptyArray()
    }

    private fun handleSearchResult(
        searchParams: SearchParamsModel,
        searchResult: SearchResult,
        reloadType: ReloadType,
    ) {
        // With filters applied the result counts as a filter change and the reload type goes into
        // the event; otherwise it is tracked as a plain result page.
        if (isRecentSearchActive()) {
            trackReloadSearch(searchParams, searchResult, reloadType)
        } else {
            trackSearchResults(searchParams, searchResult)
        }

        // Only a page of recommendations alone (the search found nothing) tracks something extra.
        when (searchResult.state) {
            ResultListState.RecommendationsOnly -> trackZeroResults(searchResult.items.filterIsInstance<ListItem.Offer>())
            else -> Unit
        }
    }

    private fun emitCriteriaChange(criteriaId: Int) {
        viewEvents.postValue(SearchEvent.CriteriaChanged(criteriaId))
    }

    private fun clearFullyLoaded() {
        fullyLoaded = false
    }

    private fun setFirstPageShortcut(isFirstPage: Boolean) {
        if (isFirstPage)
            updateRecentSearchShortcutUseCase.execute()
    }

    // True while a load runs or after the last page was loaded; callers check it before starting a
    // load.
    private fun isSearchInProgress(): Boolean =
        screenState.value?.searchStatus == SearchStatus.RUNNING || fullyLoaded

    fun isRecentSearchActive(): Boolean = searchParamsUseCase.isFiltersApplied()

    // Patches the apply type and status of one offer. It returns without change when there is no
    // state or no offer with that id, and sets a new state only when the offer differs, so
    // repeated identical updates emit nothing.
    private fun updateListingInfo(listingId: String, applyType: ApplyType?, applyStatus: ApplyStatusModel?) {
        val state = screenStateMutable.value ?: return
        val jobOffers = state.searchResults.toMutableList()
        val offerToUpdate = jobOffers.filterIsInstance<ListItem.Offer>()
            .firstOrNull { offer -> offer.listing.id == listingId } ?: return
        // indexOf finds the first equal element, which is the offer just found, since it was taken
        // from this list.
        val indexToUpdate = jobOffers.indexOf(offerToUpdate)
        val updatedListing = offerToUpdate.listing.copy(
            applyType = applyType,
            applyStatus = applyStatus,
        )
        val updatedOffer = offerToUpdate.copy(listing = updatedListing)
        if (jobOffers[indexToUpdate] != updatedOffer) {
            jobOffers[indexToUpdate] = updatedOffer
            screenStateMutable.value = state.copy(searchResults = jobOffers)
        }
    }

    // Same pattern as updateListingInfo, for the seen flag.
    private fun updateListingSeenState(listingId: String, isSeen: Boolean) {
        val state = screenStateMutable.value ?: return
        val jobOffers = state.searchResults.toMutableList()
        val offerToUpdate = jobOffers.filterIsInstance<ListItem.Offer>()
            .firstOrNull { offer -> offer.listing.id == listingId } ?: return
        val indexToUpdate = jobOffers.indexOf(offerToUpdate)
        val updatedListing = offerToUpdate.listing.copy(
            isAlreadySeen = isSeen,
        )
        val updatedOffer = offerToUpdate.copy(listing = updatedListing)
        if (jobOffers[indexToUpdate] != updatedOffer) {
            jobOffers[indexToUpdate] = updatedOffer
            screenStateMutable.value = state.copy(searchResults = jobOffers)
        }
    }

    // Same pattern again, for the saved flag, fed by the saving delegate callbacks.
    private fun updateListingSavedState(listingId: String, isSaved: Boolean) {
        val state = screenStateMutable.value ?: return
        val jobOffers = state.searchResults.toMutableList()
        val offerToUpdate = jobOffers.filterIsInstance<ListItem.Offer>()
            .firstOrNull { offer -> offer.listing.id == listingId } ?: return
        val indexToUpdate = jobOffers.indexOf(offerToUpdate)
        val updatedListing = offerToUpdate.listing.copy(
            isSaved = isSaved,
        )
        val updatedOffer = offerToUpdate.copy(listing = updatedListing)
        if (jobOffers[indexToUpdate] != updatedOffer) {
            jobOffers[indexToUpdate] = updatedOffer
            screenStateMutable.value = state.copy(searchResults = jobOffers)
        }
    }

    // Offers placed as USER_RECOMMENDATION are left out of the tracked ids, while the count still
    // comes from totalCount.
    private fun buildSearchTrackingEvent(
        searchParamsModel: SearchParamsModel,
        searchResultModel: SearchResult,
    ): SearchEventTrackingInfo = SearchEventTrackingInfo(
        searchParamsModel.searchCriteriaModel.what.description,
        searchParamsModel.searchCriteriaModel.what.id,
        searchParamsModel.searchCriteriaModel.sinceDate,
        searchParamsModel.searchCriteriaModel.radius,
        searchParamsModel.searchCriteriaModel.filterItems.isNotEmpty(),
        recentSearchAlertFilterMapper.groupFilterSelections(searchParamsModel.searchCriteriaModel.filterCriteria),
        searchResultModel.items.filterIsInstance<ListItem.Offer>()
            .filter { it.placement != AttractorPlacement.USER_RECOMMENDATION }
            .map { it.listing.id },
        searchResultModel.totalCount,
        0L,
        searchParamsModel.sortKey,
        getSearchSourceUseCase.execute(),
        false,
    )

    // Label data for the search bar; in displayableCriteria, jobsCount is null until a loaded
    // result or zero results sets it.
    data class DisplayableCriteria(
        val what: String = "",
        val where: String = "",
        val jobsCount: Int? = null,
    )

    // All the status flags above derive from this; IDLE appears only at the start and after a
    // reset.
    enum class SearchStatus {
        IDLE,
        RUNNING,
        LIST_LOADED,
        ZERO_RESULTS,
        NO_CONNECTION,
        GENERAL_ERROR;
    }

    // isFullyLoaded comes from isLastPage only when a list is loaded; the reset, zero results and
    // error states leave it false.
    data class ScreenState(
        val searchStatus: SearchStatus,
        val searchResults: List<ListItem> = listOf(),
        val isFullyLoaded: Boolean = false,
    )

    // Updates the saved flag first, then emits the saved event; once that completes, the prompt
    // check decides, and the prompt still passes through the guard in showAppRatingPrompt.
    override fun onStatusChanged(listingItemModel: JobOffer, position: Int, count: Int) {
        updateListingSavedState(listingItemModel.id, listingItemModel.isSaved)
        emitEventSavedUseCase.execute(
            onComplete = {
                shouldShowPromptUseCase.execute(
                    onSuccess = { shouldShowPrompt ->
                        if (shouldShowPrompt) {
                            showAppRatingPrompt()
                        }
                    }
                )
            }
        )
    }

    // Saved state loaded by the delegate updates the offer with that server id.
    override fun onStatusLoaded(listingModel: Listing) {
        updateListingSavedState(listingModel.serverId, listingModel.isSaved)
    }

    override fun changeOfferSavedStatus(listingItemModel: JobOffer, position: Int, callback: ScreenCallback?) {
        savingOfferOnListFunctionalityDelegate.changeOfferSavedStatus(listingItemModel, position, callback)
    }

    // Stores the listing as seen, then marks the offer in the list once that completes.
    fun markListingAsSeen(listingModel: Listing) {
        updateOrSaveOfferAsSeenUseCase.executeCompletable(
            listingModel.copy(
                isAlreadySeen = true,
            )
        ) { updateListingSeenState(listingModel.serverId, true) }
    }

    // Replaces the list with the reloaded items instead of appending. On failure the error is
    // logged and the matching error state replaces the RUNNING status set above.
    fun refreshSearch() {
        setLoadingState()
        reloadAttractorUseCase.execute(
            getCurrentSearchCriteria(),
            { searchResult ->
                fullyLoaded = searchResult.isLastPage
                searchParamsUseCase.setPage(searchResult.offset)
                if (searchResult.items.isEmpty()) {
                    showZeroResults()
                } else {
                    // No label update, shortcut call or tracking happens here, unlike the append
                    // path in applySearchResult.
                    screenStateMutable.value = ScreenState(
                        searchStatus = SearchStatus.LIST_LOADED,
                        searchResults = searchResult.items,
                        isFullyLoaded = searchResult.isLastPage
                    )
                }
            },
            { throwable ->
                Logger.d(throwable)
                showLoadError(throwable)
            }
        )
    }

    // The current search runs again from its first page (the page kept after a load is the next
    // one): the search params observer clears the list and loads it.
    fun resetSearch() {
        searchParamsUseCase.updateCriteria(searchParamsUseCase.getCriteria())
    }

    fun onSaveOfferClicked(model: JobOffer, position: Int, withCallback: Boolean) {
        // A callback is built only on request, tagged with the default tracking source.
        val callback = if (withCallback) ScreenCallback(TrackingSource.Default.trackingValue) else null
        if (!model.isSaved) {
            // Haptic feedback runs only when the offer is about to be saved, not when it is being
            // unsaved.
            hapticFeedback.performFeedback()
        }
        changeOfferSavedStatus(model, position, callback)
    }

    fun stopOrientationUpdates() {
        getOrientationUseCase.dispose()
    }

    // Unlike the params observer, this does not reset first, so the loaded page is appended to the
    // current list.
    fun refreshIfNeeded() {
        if (!isSearchInProgress()) {
            setLoadingState()
            loadSearchResults(searchParamsUseCase.getSearchParams(), searchParamsUseCase.getSearchStatus())
        }
    }

    private fun fetchRecentSearch() {
        // A present recent search emits its id as a criteria change; an absent result and a
        // failure both show the error event.
        getRecentSearchUseCase.execute(null, { recentSearch ->
            if (recentSearch.isPresent()) {
                emitCriteriaChange(recentSearch.get().id)
            } else {
                viewEvents.postValue(SearchEvent.ShowError)
            }
        }, {
            viewEvents.postValue(SearchEvent.ShowError)
        })
    }

    // Disposes each use case started by this view model so their callbacks stop after clearing;
    // orientation updates stop through stopOrientationUpdates.
    override fun onCleared() {
        super.onCleared()
        fetchSearchOffersUseCase.dispose()
        reloadAttractorUseCase.dispose()
        getRecentSearchUseCase.dispose()
        checkIfAlertLimitReachedUseCase.dispose()
        emitEventSavedUseCase.dispose()
        shouldShowPromptUseCase.dispose()
        updateRecentSearchShortcutUseCase.dispose()
        updateOrSaveOfferAsSeenUseCase.dispose()
        getUpdatedApplyStatusListingUseCase.dispose()
        getRecentSearchCriteriaUseCase.dispose()
        observeSearchParamsUseCase.dispose()
        stopOrientationUpdates()
    }

    sealed class SearchEvent {
        object ShowAlertLimitReached : SearchEvent()
        object ShowAppRatingPrompt : SearchEvent()
        object ShowRetry : SearchEvent()
        object ShowError : SearchEvent()
        /**
         * Carries the recent search id emitted by fetchRecentSearch.
         */
        class CriteriaChanged(val criteriaId: Int) : SearchEvent()
    }

    fun isSessionActive(): Boolean = sessionUtil.isLoggedIn()

    fun observeDeviceRoll() {
        // Starts a roll stream; each reading replaces rollMutable until stopOrientationUpdates or
        // onCleared disposes it.
        getOrientationUseCase.execute(GetDeviceAxisOrientationUseCase.DeviceAxisParams(DeviceAxis.ROLL),
            { roll -> rollMutable.value = roll }
        )
    }

    fun trackStaticBannerClick() {
        eventTrackingRepository.trackSortChanged("static_banner")
    }

    fun trackRecommendationClick() {
        eventTrackingRepository.trackSortChanged("recommendation")
    }

    // The "change your search" link of the empty list.
    fun trackLinkClick() {
        eventTrackingRepository.trackSortChanged("change_search_link")
    }

    fun trackSearchImpression() {
        eventTrackingRepository.trackScrollEnd()
    }

    fun trackSearchCancel() {
        eventTrackingRepository.trackListingOpened()
    }

    fun trackResultListOpen() {
        resultListEventTrackingRepository.trackResultListOpen()
    }

    fun trackListingImpression(listingServerId: String, position: Int) {
        // The position is passed through toOneBasedIndex before tracking.
        eventTrackingRepository.trackPageScrolled(listingServerId, position.toOneBasedIndex())
    }

    fun trackResultListClose() {
        resultListEventTrackingRepository.trackResultListClose()
    }

    fun trackEntryPoint(entryPoint: SCSearchResultsScreenEntryPoint) {
        pageViewTrackingRepository.trackEventLabel(entryPoint.trackingLabel)
    }

    fun applyRecentSearchCriteria() {
        // The loaded criteria go to updateCriteria, the same call resetSearch uses, so the search
        // restarts through the params observer.
        getRecentSearchCriteriaUseCase.execute(
            onSuccess = { criteria -> searchParamsUseCase.updateCriteria(criteria) }
        )
    }

    // refreshSearch reloads with these criteria.
    fun getCurrentSearchCriteria(): SearchCriteriaModel = searchParamsUseCase.getCriteria()

    fun setSearchSource(source: String) {
        setSearchSourceUseCase.execute(source)
    }

    fun trackOfferType(offer: ListItem.Offer) {
        // Only the two bait placements are tracked, each with its own label; any other placement
        // tracks nothing.
        when (offer.placement) {
            AttractorPlacement.ATTRACTOR_BAIT -> eventTrackingRepository.trackSortChanged("recommendation")
            AttractorPlacement.ATTRACTOR_BAIT_FAKE -> eventTrackingRepository.trackSortChanged("fake_recommendation")
            else -> {}
        }
    }
}
