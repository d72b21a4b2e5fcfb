/*
 * Loads a listing count for the first-visit summary screens and exposes whether a result is
 * present. A load stores its success value in searchId and emits CountLoaded, or clears searchId
 * and emits Error. The screen state is set to Loading at each load start and only becomes Loaded
 * when refreshScreenState is called while searchId holds a value.
 */
package com.stepstone.feature.firstvisit.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.stepstone.base.domain.interactor.SCGetListingCountUseCase
import livedata.SingleLiveEvent
import app.models.SearchCriteriaModel
import toothpick.InjectConstructor
import tracking.EventTrackingRepository
import tracking.FirstVisitPageViewTrackingRepository

@InjectConstructor
class FirstVisitSummaryViewModel(
    private val getListingCountUseCase: SCGetListingCountUseCase,
    private val firstVisitPageViewTrackingRepository: FirstVisitPageViewTrackingRepository,
    private val firstVisitEventTrackingRepository: EventTrackingRepository
) : ViewModel() {

    sealed class Event {

        object Error : Event()

        object CountLoaded : Event()

    }

    sealed class ScreenState {

        object Loading : ScreenState()

        object Loaded : ScreenState()
    }

    val events = SingleLiveEvent<Event>()

    /**
     * by lazy defers reading mutableScreenState until first access; a plain initializer would run
     * before the later-declared property is set and would capture null.
     */
    val screenState: LiveData<ScreenState> by lazy { mutableScreenState }

    internal val mutableScreenState = MutableLiveData<ScreenState>()
        .apply { value = ScreenState.Loading }

    var searchId: Int? = null

    private fun loadListingCount(searchModel: SearchCriteriaModel) {
        mutableScreenState.value = ScreenState.Loading
        getListingCountUseCase.execute(
            searchModel,
            {
                searchId = it
                events.value = Event.CountLoaded
            },
            {
                searchId = null
                events.value = Event.Error
            }
        )
    }

    /**
     * Skips the request once a load has succeeded; after an error searchId is null again, so the
     * next call retries.
     */
    fun loadListingCountIfNeeded(searchCriteria: SearchCriteriaModel) {
        if (searchId == null) loadListingCount(searchCriteria)
    }

    public override fun onCleared() {
        super.onCleared()
        getListingCountUseCase.dispose()
    }

    fun refreshListingCount(searchCriteria: SearchCriteriaModel) {
        loadListingCount(searchCriteria)
    }

    fun refreshScreenState() {
        // For example, searchId 12 gives Loaded, and null gives Loading.
        mutableScreenState.value = searchId?.let { ScreenState.Loaded } ?: ScreenState.Loading
    }

    fun trackSummaryEvent() = firstVisitEventTrackingRepository.trackSearchEvent()

    fun trackWhatSummaryPageView() = firstVisitPageViewTrackingRepository.trackWhatSummary()

    fun trackWhereSummaryPageView() = firstVisitPageViewTrackingRepository.trackWhereSummary()

}
