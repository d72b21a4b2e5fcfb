package com.stepstone.feature.discover.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.analytics.ScreenCallback
import app.models.JobOffer

/**
 * The discover tab's view model: the user's recommendations, fetched a page at a time and shown as
 * one growing list.
 */
abstract class SCAbstractDiscoverViewModel : ViewModel() {

    /** One page request: its size and its zero-based index. */
    data class Params(val limit: Int, val page: Int)

    sealed class ViewState {
        object Loading : ViewState()
        object Empty : ViewState()
        data class Recommendations(val offers: List<JobOffer>) : ViewState()
    }

    abstract val viewState: LiveData<ViewState>

    abstract fun loadFirstPage()

    abstract fun loadNextPage()

    abstract fun onScreenResumed()

    /** Tracks the selection and gives the tracking data the job ad is opened with. */
    abstract fun onRecommendationClicked(offer: JobOffer, position: Int): ScreenCallback

    abstract fun onSaveClicked(offer: JobOffer, position: Int)

    abstract fun trackTabOpened()

    abstract fun trackPageView(appEntranceSource: String?)
}
