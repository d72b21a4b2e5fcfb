/*
 * Runs an autocomplete screen by turning results from a listener use case into screen states and
 * one-shot navigation events. initAutoComplete subscribes an inner observer for the chosen
 * autocomplete type and builds the strategy used when a query finds nothing. Each emitted result
 * is routed to server suggestions, popular cities, recent searches or predefined suggestions; the
 * mapper turns these into view models tagged with a view type. Every outcome is posted to
 * mutableScreenState, which screenState exposes read-only. Typed text enters through
 * onQueryChanged, while location lookup, tracking and model conversion are separate entry points
 * called by the screen.
 */
package com.stepstone.base.core.autocomplete.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.models.AutoSuggestModel
import com.stepstone.base.core.autocomplete.domain.interactor.GetPredefinedSuggestionsListUseCase
import com.stepstone.base.core.autocomplete.domain.interactor.SCFetchPopularCitiesUseCase
import com.stepstone.base.core.autocomplete.domain.interactor.SCGetCityNameFromLastKnownLocationUseCase
import com.stepstone.base.core.autocomplete.domain.interactor.SCGetUniqueRecentSearchUseCase
import com.stepstone.base.core.autocomplete.domain.interactor.SCListenForAutoCompleteDataUseCase
import com.stepstone.base.core.autocomplete.presentation.mapper.SCAutoCompleteModelMapper
import com.stepstone.base.core.autocomplete.presentation.viewmodel.factory.SCEmptySearchResultStrategyFactory
import com.stepstone.base.core.common.extension.consume as markHandled
import com.stepstone.base.domain.model.SCAutoCompleteType
import app.repository.AppConfig
import livedata.SingleLiveEvent
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import io.reactivex.observers.DisposableObserver
import strategy.SearchResultStrategy as EmptySearchResultStrategy
import suggestion.AutoCompleteViewModel
import autocomplete.SuggestionViewType
import toothpick.InjectConstructor
import tracking.AutoCompleteSearchTracker
import tracking.AutoCompleteTracker

@InjectConstructor
class SCAutoCompleteFragmentViewModel(
    private val listenAutoCompleteDataUseCase: SCListenForAutoCompleteDataUseCase,
    private val getRecentSearchUseCase: SCGetUniqueRecentSearchUseCase,
    private val getPredefinedSuggestionsListUseCase: GetPredefinedSuggestionsListUseCase,
    private val fetchPopularCitiesUseCase: SCFetchPopularCitiesUseCase,
    private val getCityNameFromLastKnownLocationUseCase: SCGetCityNameFromLastKnownLocationUseCase,
    private val autoCompleteModelMapper: SCAutoCompleteModelMapper,
    private val pageViewTrackingRepository: AutoCompleteSearchTracker,
    private val eventTrackingRepository: AutoCompleteTracker,
    private val emptySearchStrategyFactory: SCEmptySearchResultStrategyFactory,
    private val configRepository: AppConfig,
    private val featureResolver: FeatureResolver
) : ViewModel() {

    /**
     * Lateinit and assigned only in initAutoComplete, so reading it earlier throws; it is read
     * only when a non-empty query comes back with no suggestions.
     */
    internal lateinit var emptySearchResultStrategy: EmptySearchResultStrategy

    /**
     * Carries one-shot events; it is set through value, unlike screen state, which is always
     * updated with postValue.
     */
    val navigationEvents = SingleLiveEvent<NavigationEvent>()

    /**
     * The lazy getter returns the same mutable instance, typed as LiveData so that observers
     * cannot post to it.
     */
    val screenState: LiveData<ScreenState> by lazy { mutableScreenState }
    internal val mutableScreenState: MutableLiveData<ScreenState> = MutableLiveData()

    /**
     * There are three cases. An empty query posts an empty list, which is how Clear wipes results.
     * A non-empty query with no suggestions, for example a QueryResult for "ber", takes the
     * strategy's fallback list. Any other query maps each suggestion as SERVER_SUGGESTIONS.
     */
    private fun postSuggestions(query: String, suggestions: List<AutoSuggestModel>) {
        val suggestionModels = if (query.isEmpty()) emptyList()
            else if (suggestions.isEmpty()) emptySearchResultStrategy.getSuggestions(query)
            else suggestions.map {
                autoCompleteModelMapper.toViewModel(
                    it,
                    SuggestionViewType.SERVER_SUGGESTIONS
                )
            }

        mutableScreenState.postValue(ScreenState.SearchResultsLoaded(suggestionModels))
    }

    /**
     * This is the fallback when no history is shown: where-type fields show popular cities, and
     * all other types get an empty result list.
     */
    private fun handleAutoCompleteType(type: SCAutoCompleteType) {
        if (type is SCAutoCompleteType.Where || type is SCAutoCompleteType.SearchBarWhere) {
            fetchPopularCities()
        } else {
            mutableScreenState.postValue(ScreenState.SearchResultsLoaded(emptyList()))
        }
    }

    /**
     * History entries are tagged HISTORY_SUGGESTIONS so the screen can show them differently from
     * server results.
     */
    private fun postHistorySuggestions(recentHistorySuggestions: List<AutoSuggestModel>) {
        val recentSearchModel = recentHistorySuggestions
            .map { autoCompleteModelMapper.toViewModel(it, SuggestionViewType.HISTORY_SUGGESTIONS) }
        mutableScreenState.postValue(ScreenState.HistoryLoaded(recentSearchModel))
    }

    /**
     * type is the value captured by the observer at init; only the recent-search and predefined
     * branches use it.
     */
    private fun handleListenResult(result: SCListenForAutoCompleteDataUseCase.Result, type: SCAutoCompleteType) {
        // the when is used as an expression so that every result type must be handled
        when (result) {
            is SCListenForAutoCompleteDataUseCase.Result.SuggestionsResult ->
                postSuggestions(result.query, result.suggestions)

            is SCListenForAutoCompleteDataUseCase.Result.QueryResult ->
                postSuggestions(result.query, emptyList())

            SCListenForAutoCompleteDataUseCase.Result.PopularCities ->
                fetchPopularCities()

            SCListenForAutoCompleteDataUseCase.Result.RecentSearches ->
                fetchRecentSearches(type)

            SCListenForAutoCompleteDataUseCase.Result.PredefinedSuggestions ->
                fetchPredefinedSuggestions(type)

            SCListenForAutoCompleteDataUseCase.Result.Clear ->
                postSuggestions("", emptyList())
        }.markHandled()
    }

    /**
     * The use case returns its list directly rather than through callbacks. An empty list becomes
     * null, so the elvis branch posts an empty SearchResultsLoaded instead of an empty
     * PopularCitiesLoaded. Zero cities therefore show as no results.
     */
    fun fetchPopularCities() {
        fetchPopularCitiesUseCase.executeBlocking()
            .map { autoCompleteModelMapper.toViewModel(it, SuggestionViewType.NO_SERVER_SUGGESTIONS) }
            .let { if (it.isNotEmpty()) it else null }
            ?.let { ScreenState.PopularCitiesLoaded(it) }
            ?.also { mutableScreenState.postValue(it) }
            ?: run { mutableScreenState.postValue(ScreenState.SearchResultsLoaded(emptyList())) }
    }

    /**
     * Releases the subscriptions held by the location and recent-search use cases when the
     * ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        getCityNameFromLastKnownLocationUseCase.dispose()
        getRecentSearchUseCase.dispose()
    }

    /**
     * Starts listening first and then builds the fallback strategy; isRadiusEnabled only affects
     * which strategy the factory returns.
     */
    fun initAutoComplete(autoCompleteType: SCAutoCompleteType, isRadiusEnabled: Boolean) {
        listenAutoCompleteDataUseCase.listen(AutoCompleteDataObserver(autoCompleteType), autoCompleteType)

        emptySearchResultStrategy = emptySearchStrategyFactory.createSearchResultStrategy(isRadiusEnabled)
    }

    /**
     * All three must hold. A description that is empty or only whitespace turns the map off even
     * when the flag is on and the search radius is visible.
     */
    fun isMapWithRadiusAvailable(autoSuggestModel: AutoSuggestModel) =
        featureResolver.isEnabled(FeatureFlag.MAP_WITH_RADIUS_ENABLED)
                && configRepository.isSearchRadiusVisible()
                && !autoSuggestModel.description.isBlank()

    /**
     * Converts a tapped view model back into the domain model through the same mapper used for
     * display.
     */
    fun toSearchModel(autoCompleteViewModel: AutoCompleteViewModel) =
        autoCompleteModelMapper.toAutoSuggestModel(autoCompleteViewModel)

    /**
     * Only the name of each predefined suggestion is kept. It is wrapped in a bare
     * AutoSuggestModel and shown as a server suggestion. A failure posts an empty list, so the
     * screen still gets a state.
     */
    private fun fetchPredefinedSuggestions(type: SCAutoCompleteType) {
        getPredefinedSuggestionsListUseCase
            .execute(
                type,
                onSuccess = {
                    it.map { suggestion -> AutoSuggestModel(suggestion.name) }
                        .map { model ->
                            autoCompleteModelMapper.toViewModel(model, SuggestionViewType.SERVER_SUGGESTIONS)
                        }.let { suggestions ->
                            mutableScreenState.postValue(ScreenState.SearchResultsLoaded(suggestions))
                        }
                },
                onError = { mutableScreenState.postValue(ScreenState.SearchResultsLoaded(emptyList())) }
            )
    }

    /**
     * If the history list is non-empty it is shown. An empty list or an error both fall back to
     * handleAutoCompleteType, so where-type fields then show popular cities.
     */
    fun fetchRecentSearches(autocompleteType: SCAutoCompleteType) {
        getRecentSearchUseCase.execute(autocompleteType,
                onSuccess = { suggestionList ->
                    if (suggestionList.isNotEmpty()) postHistorySuggestions(suggestionList)
                    else handleAutoCompleteType(autocompleteType)
                },
                onError = { handleAutoCompleteType(autocompleteType) }
        )
    }

    /**
     * Only forwards the text; the results come back later through AutoCompleteDataObserver.onNext.
     */
    fun onQueryChanged(query: String) {
        listenAutoCompleteDataUseCase.updateQuery(query)
    }

    /**
     * The use case takes no input, so null is passed. On success the resolution is tracked before
     * CityResolved is posted. On failure the screen gets ErrorEvent instead of a state.
     */
    fun fetchCityFromLocation() {
        getCityNameFromLastKnownLocationUseCase.execute(null,
            onSuccess = { cityName ->
                eventTrackingRepository.trackCityResolved()
                mutableScreenState.postValue(ScreenState.CityResolved(cityName))
            },
            onError = { navigationEvents.value = NavigationEvent.ErrorEvent }
        )
    }

    /**
     * Tracking calls are forwarded unchanged to the page-view or event tracker, keyed by
     * autocomplete type.
     */
    fun trackPageView(autoCompleteType: SCAutoCompleteType) = pageViewTrackingRepository.track(autoCompleteType)

    fun trackSearchEvent(autoCompleteType: SCAutoCompleteType) = eventTrackingRepository.trackSearch(autoCompleteType)

    fun trackSearchDismissed(autoCompleteType: SCAutoCompleteType) = eventTrackingRepository.trackDismissed(autoCompleteType)

    /**
     * Declared inner so it can reach handleListenResult; it fixes the autocomplete type for the
     * whole subscription.
     */
    inner class AutoCompleteDataObserver(private val autoCompleteType: SCAutoCompleteType) :
        DisposableObserver<SCListenForAutoCompleteDataUseCase.Result>() {

        // Stream errors and completion post nothing, so the screen keeps its last state.
        override fun onError(e: Throwable) {
        }

        override fun onNext(result: SCListenForAutoCompleteDataUseCase.Result) {
            handleListenResult(result, autoCompleteType)
        }

        override fun onComplete() {
        }
    }
    /**
     * Three states carry mapped suggestion lists for different sources; CityResolved carries only
     * the resolved city name.
     */
    sealed class ScreenState {
        class SearchResultsLoaded(val suggestionsList: List<AutoCompleteViewModel>) : ScreenState()
        class CityResolved(val cityName: String) : ScreenState()
        class PopularCitiesLoaded(val suggestionsList: List<AutoCompleteViewModel>) : ScreenState()
        class HistoryLoaded(val suggestionsList: List<AutoCompleteViewModel>) : ScreenState()
    }

    /**
     * ErrorEvent is sent when the city lookup from the last known location fails.
     */
    sealed class NavigationEvent {
        object ClearEvent: NavigationEvent()
        object ErrorEvent: NavigationEvent()
    }
}
