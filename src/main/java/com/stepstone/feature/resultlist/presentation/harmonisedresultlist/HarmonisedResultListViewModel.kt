/*
 * Holds the search criteria for a harmonised result list screen and turns user actions into
 * one-shot view events. The criteria start as an empty model. Each emission from the
 * recent-criteria observation started in init replaces them, and applying an auto-suggestion
 * patches them locally. Job agent creation runs as a chain: checkAlertLimit checks the alert
 * limit, then fetchRecentSearch looks up the recent search and merges the caller's criteria into
 * the current state. A login event subscription, opened at construction and disposed in onCleared,
 * sets a loginRequired flag that the screen clears with resetLoginRequired.
 */
package com.stepstone.feature.resultlist.presentation.harmonisedresultlist

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.domain.interactor.CheckIfAlertLimitReachedUseCase
import com.stepstone.base.domain.interactor.SCGetRecentSearchUseCase
import com.stepstone.base.domain.interactor.SCListenForLoginEventUseCase
import com.stepstone.base.domain.model.SCAutoCompleteType
import app.models.SearchCriteriaModel
import com.stepstone.feature.resultlist.domain.GetRecentSearchCriteriaUseCase
import com.stepstone.feature.resultlist.domain.UpdateSearchParamsWithSearchCriteriaUseCase
import criteria.CurrentSearchCriteria
import entrypoint.ListingEntryPoints
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import listing.ListingScreenIntentFactory
import livedata.SingleLiveEvent
import login.LoginEvents
import app.models.AutoSuggestModel
import observer.AlertPayload
import com.stepstone.base.util.rx.BaseObserver as EventObserver
import tracking.PageViewTrackingRepository

class HarmonisedResultListViewModel @Inject constructor(
    private val getRecentSearchCriteriaUseCase: GetRecentSearchCriteriaUseCase,
    private val updateSearchParamsWithSearchCriteriaUseCase: UpdateSearchParamsWithSearchCriteriaUseCase,
    private val checkIfAlertLimitReachedUseCase: CheckIfAlertLimitReachedUseCase,
    private val getRecentSearchUseCase: SCGetRecentSearchUseCase,
    private val listenForLoginEventUseCase: SCListenForLoginEventUseCase,
    private val pageViewTrackingRepository: PageViewTrackingRepository,
    private val listingScreenIntentFactory: ListingScreenIntentFactory,
) : ViewModel() {

    /**
     * One-shot events for the screen; every outcome of the alert-limit and recent-search chain,
     * including errors, ends in exactly one of these.
     */
    val events = SingleLiveEvent<ViewEvent>()

    private val searchCriteriaState = MutableStateFlow(SearchCriteriaModel())
    val searchCriteria = searchCriteriaState.asStateFlow()

    private val loginRequiredState = MutableStateFlow(false)
    val loginRequired = loginRequiredState.asStateFlow()

    /**
     * Both subscriptions start at construction, so state can change before the screen calls any
     * method here.
     */
    init {
        observeRecentCriteria()
        listenForLoginEventUseCase.subscribe(LoginEventListener(), null)
    }

    override fun onCleared() {
        super.onCleared()
        listenForLoginEventUseCase.dispose()
    }

    /**
     * If the limit is reached, this emits LoginPromptEvent and skips the recent-search lookup;
     * otherwise it continues to fetchRecentSearch, and an error from the check emits
     * FallbackEvent.
     */
    fun checkAlertLimit(currentSearchCriteria: CurrentSearchCriteria) {
        checkIfAlertLimitReachedUseCase.execute(
            null,
            onSuccess = { isAlertLimitReached ->
                if (isAlertLimitReached) {
                    events.value = ViewEvent.LoginPromptEvent
                } else {
                    fetchRecentSearch(currentSearchCriteria)
                }
            },
            onError = { emitFallback() },
        )
    }

    fun openJobAd(jobAdId: String) {
        val intent = listingScreenIntentFactory.create(
            jobAdId = jobAdId,
            entryPoint = ListingEntryPoints.resultList(),
        )
        events.value = ViewEvent.OpenJobAd(intent)
    }

    fun openSearchOptions() {
        events.value = ViewEvent.OpenSearchOptionsEvent
    }

    fun resetLoginRequired() {
        loginRequiredState.value = false
    }

    /**
     * The tracked location comes from the entry point, and a null uri is passed through unchanged.
     */
    fun trackEntryPoint(entryPoint: SCSearchResultsScreenEntryPoint, uri: Uri?) {
        pageViewTrackingRepository.trackPageView(
            location = entryPoint.location,
            htmlUri = uri,
            reset = true,
        )
    }

    private fun fetchRecentSearch(sc: CurrentSearchCriteria) {
        getRecentSearchUseCase.execute(
            null,
            onSuccess = { recentSearch ->
                if (recentSearch.isPresent()) {
                    // The current criteria are kept except for keyword text and location, which
                    // come from the caller, and radius, which comes from the caller only when
                    // non-null. For example, a caller radius of null with a state radius of 25
                    // keeps 25.
                    events.value = ViewEvent.OpenJobAgentCreation(
                        searchId = recentSearch.get().id,
                        searchCriteria = searchCriteria.value.copy(
                            keywords = searchCriteria.value.keywords.copy(text = sc.keyword),
                            location = sc.location,
                            radius = sc.radius ?: searchCriteria.value.radius,
                        ),
                    )
                } else {
                    // A missing recent search and a failed lookup both lead to FallbackEvent.
                    events.value = ViewEvent.FallbackEvent
                }
            },
            onError = {
                events.value = ViewEvent.FallbackEvent
            },
        )
    }

    /**
     * Sends the suggestion to the use case and then mirrors it into local state, so searchCriteria
     * updates without waiting for an emission from the observation.
     */
    fun applyAutoSuggest(autoCompleteType: SCAutoCompleteType, autoSuggestModel: AutoSuggestModel, radius: Int?) {
        updateSearchParamsWithSearchCriteriaUseCase.run(
            AlertPayload(),
            UpdateSearchParamsWithSearchCriteriaUseCase.Params(
                autoSuggestModel = autoSuggestModel,
                autoCompleteType = autoCompleteType,
                radius = radius,
            ),
        )

        searchCriteriaState.update { criteria ->
            var updatedCriteria = criteria
            // What-type suggestions set the keyword text and Where-type suggestions set the
            // location. Any other type leaves both unchanged, but the radius step below still
            // runs.
            when (autoCompleteType) {
                SCAutoCompleteType.What,
                SCAutoCompleteType.SearchBarWhat,
                -> {
                    updatedCriteria =
                        updatedCriteria.copy(keywords = updatedCriteria.keywords.copy(text = autoSuggestModel.description))
                }

                SCAutoCompleteType.Where,
                SCAutoCompleteType.SearchBarWhere,
                -> {
                    updatedCriteria = updatedCriteria.copy(location = autoSuggestModel.description)
                }

                else -> {}
            }
            // A non-null radius overrides the previous one whatever the suggestion type; null
            // keeps it.
            radius?.let {
                updatedCriteria = updatedCriteria.copy(radius = it)
            }
            updatedCriteria
        }
    }

    /**
     * Errors are ignored, so the state keeps its last value, or the empty default if nothing has
     * been emitted yet.
     */
    private fun observeRecentCriteria() {
        getRecentSearchCriteriaUseCase.observe(
            onConfigEmission = { criteria ->
                searchCriteriaState.value = criteria
            },
            onError = {
                /* no-op */
            },
        )
    }

    /**
     * Every login event sets the flag to true, and the event's contents are not read.
     */
    inner class LoginEventListener : EventObserver<LoginEvents.LoginEvent>() {
        override fun onNext(loginEvent: LoginEvents.LoginEvent) {
            loginRequiredState.value = true
        }
    }

    private fun emitFallback() {
        events.value = ViewEvent.FallbackEvent
    }

    /**
     * The object events carry no data; OpenJobAd carries a ready-built intent, and
     * OpenJobAgentCreation carries the merged criteria.
     */
    sealed class ViewEvent {
        object OpenSearchOptionsEvent : ViewEvent()
        object FallbackEvent : ViewEvent()
        object LoginPromptEvent : ViewEvent()
        data class OpenJobAd(val intent: Intent) : ViewEvent()
        data class OpenJobAgentCreation(
            val searchId: Int,
            val searchCriteria: SearchCriteriaModel,
        ) : ViewEvent()
    }
}
