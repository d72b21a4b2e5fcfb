/*
 * Holds the empty alert list's display state: LiveData texts and a visibility flag read by the
 * layout, plus a RecentSearchState stream for the fragment. Texts start from string resources at
 * construction. loadRecentSearch runs a use case whose optional result either switches to a
 * recommended-search copy with visible suggestions and posts AvailableRecentSearch with the
 * criteria id, or restores the default copy, hides suggestions and posts NoRecentSearch.
 * checkGooglePlayAvailability only forwards a second use case's outcome to caller callbacks. Both
 * use cases are disposed when the view model is cleared.
 */
package com.stepstone.feature.alerts.screen.list.fragment

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.domain.interactor.CheckIfGooglePlayServicesIsAvailableUseCase
import com.stepstone.feature.alerts.domain.interactor.GetTopRecentSearchWithWhatOrWhereUseCase
import java.util.Optional
import app.models.SearchCriteriaModel
import app.drawable.StringResources
import toothpick.InjectConstructor

@InjectConstructor
class EmptyAlertListViewModel(
    private val checkIfGooglePlayServicesIsAvailableUseCase: CheckIfGooglePlayServicesIsAvailableUseCase,
    private val getTopRecentSearchWithWhatOrWhereUseCase: GetTopRecentSearchWithWhatOrWhereUseCase,
    private val resourcesRepository: SCResourcesRepository
) : ViewModel() {

    companion object {
        private val emptyStateDetailsRes = StringResources.alerts_list_empty_state_details
        private val searchAllLocationsRes = StringResources.search_all_locations
        private val searchAllJobsRes = StringResources.search_all_jobs
    }

    /**
     * lazy is needed because recentSearchState is declared below; a plain initializer here would
     * run first and read it while it is still null.
     */
    val stateLiveData: LiveData<RecentSearchState> by lazy { recentSearchState }

    private val recentSearchState = MutableLiveData<RecentSearchState>(RecentSearchState.NoRecentSearch)
    /**
     * Defaults are loaded up front so the layout has text before any recent search arrives.
     */
    val detailsText = MutableLiveData(resourcesRepository.getString(emptyStateDetailsRes))
    val allJobsText = MutableLiveData(resourcesRepository.getString(searchAllJobsRes))
    val allLocationsText = MutableLiveData(resourcesRepository.getString(searchAllLocationsRes))
    val suggestionsVisibility = MutableLiveData(View.GONE)

    private fun showEmptyState() {
        detailsText.value = resourcesRepository.getString(emptyStateDetailsRes)
        suggestionsVisibility.value = View.GONE
    }

    private fun showRecommendedSearch(searchCriteria: SearchCriteriaModel) {
        detailsText.value = resourcesRepository.getString(StringResources.recommended_alert_copy_emptystate)
        // An empty description falls back, e.g. "" becomes the all-jobs resource string, while a
        // non-empty one is shown as is.
        allJobsText.value = searchCriteria.what.description.textOrDefault(searchAllJobsRes)
        allLocationsText.value = searchCriteria.getCriteriaSummary().textOrDefault(searchAllLocationsRes)
        suggestionsVisibility.value = View.VISIBLE
    }

    /**
     * first is the criteria id passed on to the fragment for navigation; second is the criteria
     * whose texts are displayed.
     */
    private fun handleRecentSearchResult(optional: Optional<Pair<Int,SearchCriteriaModel>>) {
        // result is null when absent and is only dereferenced in the present branch.
        val result = optional.orElse(null)
        if (optional.isPresent) {
            showRecommendedSearch(result.second)
            // The texts use setValue, which requires this callback on the main thread, while the
            // state is posted and delivered later.
            recentSearchState.postValue(RecentSearchState.AvailableRecentSearch(result.first))
        } else {
            showEmptyState()
            recentSearchState.postValue(RecentSearchState.NoRecentSearch)
        }
    }

    // Falls back to the given string resource when the search value is empty
    private fun String.textOrDefault(default: Int): String {
        // e.g. "" returns the string for the given resource id; "Berlin" returns "Berlin".
        return if (isEmpty()) {
            resourcesRepository.getString(default)
        } else {
            this
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing both use cases ties their lifetime to this view model.
        checkIfGooglePlayServicesIsAvailableUseCase.dispose()
        getTopRecentSearchWithWhatOrWhereUseCase.dispose()
    }

    fun loadRecentSearch() {
        // Only a success callback is supplied; every result, present or not, goes through
        // handleRecentSearchResult.
        getTopRecentSearchWithWhatOrWhereUseCase.execute(onSuccess = { handleRecentSearchResult(it) })
    }

    fun checkGooglePlayAvailability(
        onSuccess: () -> Unit,
        onGoogleApiError: () -> Unit
    ) {
        // The error value is dropped; callers learn only that the check failed.
        checkIfGooglePlayServicesIsAvailableUseCase.executeSingle(
            onSuccess = {
                onSuccess()
            },
            onError = {
                onGoogleApiError()
            })
    }

    sealed class RecentSearchState {
        data class AvailableRecentSearch(val criteriaId: Int) : RecentSearchState()
        object NoRecentSearch : RecentSearchState()
    }
}
