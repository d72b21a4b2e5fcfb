/*
 * Holds the search step shared by the first-visit screens: it either runs the search or asks the
 * host to navigate back, and publishes outcomes on two event streams. Running a search
 * synchronises skills, saves the criteria as the first recent search, and stores title and
 * location as work preferences. A successful save switches off the onboarding flag and emits the
 * new search id; a failed save emits Error.
 */
package com.stepstone.feature.firstvisit.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.stepstone.base.domain.interactor.BooleanResultUseCase
import com.stepstone.base.domain.interactor.ListingCommandUseCase
import com.stepstone.base.domain.interactor.SCCreateFirstRecentSearchInDatabaseUseCase
import com.stepstone.feature.firstvisit.presentation.view.FirstVisitStep
import app.features.FeatureFlag
import livedata.SingleLiveEvent
import app.models.SearchCriteriaModel
import app.models.WorkPreferencesParams
import app.repository.PreferencesStore
import toothpick.InjectConstructor

@InjectConstructor
class FirstVisitSharedViewModel(
    private val preferencesRepository: PreferencesStore,
    private val createFirstRecentSearchUseCase: SCCreateFirstRecentSearchInDatabaseUseCase,
    private val skillsSynchronisationUseCase: BooleanResultUseCase,
    private val createWorkPreferencesTitleAndLocationUseCase: ListingCommandUseCase
) : ViewModel() {

    sealed class ResultEvent {

        object Error : ResultEvent()

        class Success(val searchId: Int) : ResultEvent()
    }

    sealed class NavigationEvent {

        object NavigateBack : NavigationEvent()
    }

    val resultEvents = SingleLiveEvent<ResultEvent>()

    val navigationEvents = SingleLiveEvent<NavigationEvent>()

    var searchId: Int? = null

    /**
     * The search runs only when both the what/where blank check and the step check hold; any other
     * combination emits NavigateBack and saves nothing.
     */
    fun submitSearch(searchCriteria: SearchCriteriaModel, nextSummaryScreen: FirstVisitStep) {
        if (searchCriteria.isWhatAndWhereBlank &&
            nextSummaryScreen.isBeforeJobAlertAtEnd
        ) {
            runSearch(searchCriteria)
        } else {
            navigationEvents.value = FirstVisitSharedViewModel.NavigationEvent.NavigateBack
        }
    }

    /**
     * Public, so callers can run a search without the checks in submitSearch.
     */
    fun runSearch(searchCriteria: SearchCriteriaModel) {
        syncSkills()
        createRecentSearch(searchCriteria)
        trackSearch(searchCriteria)
    }

    /**
     * Only this path writes resultEvents, so each runSearch ends in exactly one Success or Error.
     */
    private fun createRecentSearch(searchModel: SearchCriteriaModel) {
        createFirstRecentSearchUseCase
            .execute(
                searchModel,
                {
                    preferencesRepository.setFeatureEnabled(FeatureFlag.SHOW_ONBOARDING, false)
                    resultEvents.value = ResultEvent.Success(it.id)
                },
                {
                    resultEvents.value = ResultEvent.Error
                }
            )

    }

    // Stores the searched title and location as the user's work preferences.
    private fun trackSearch(searchCriteria: SearchCriteriaModel) {
        createWorkPreferencesTitleAndLocationUseCase.execute(
            params = WorkPreferencesParams(
                title = searchCriteria.what.description,
                jobType = searchCriteria.what.type,
                location = searchCriteria.where
            )
        )
    }

    private fun syncSkills() {
        skillsSynchronisationUseCase.execute()
    }

    /**
     * Only the recent-search use case is disposed; it is the one here whose callbacks write
     * resultEvents.
     */
    override fun onCleared() {
        super.onCleared()
        createFirstRecentSearchUseCase.dispose()
    }
}
