/*
 * Keeps the form state for the first-visit location step and forwards next-button and page-view
 * events to the two tracking repositories; it fetches nothing itself, and formState starts from
 * the same AutoSuggestModel as the skills step.
 */
package com.stepstone.feature.firstvisit.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.models.AutoSuggestModel
import toothpick.InjectConstructor
import tracking.EventTrackingRepository
import tracking.FirstVisitPageViewTrackingRepository

@InjectConstructor
class FirstVisitWhereViewModel(
    private val firstVisitPageViewTrackingRepository: FirstVisitPageViewTrackingRepository,
    private val firstVisitEventTrackingRepository: EventTrackingRepository
) : ViewModel() {
    val formState = MutableLiveData(AutoSuggestModel("", null, null))

    fun trackNextClicked() {
        firstVisitEventTrackingRepository.trackNextClicked()
    }

    fun trackPageView() {
        firstVisitPageViewTrackingRepository.trackWhere()
    }
}
