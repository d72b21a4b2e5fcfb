/*
 * Holds the state for a first-visit step where the user picks skills. fetchSkillsForJobTitle shows
 * Loading and runs the suggestion use case; SkillsObserver then stores the result, switches back
 * to Content and posts HasSkills or NoSkills. The UI flips selections with toggleSkill, appends
 * typed skills with addSkill or empties the list with clearSkills, all through mutableSkillsList.
 * saveSelectedSkills filters that list, fires one tracking event per skill origin present and
 * hands the models to the local-save use case. Construction also runs a feature-flag check whose
 * result is only tracked.
 */
package com.stepstone.feature.firstvisit.presentation.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.stepstone.base.domain.interactor.FeatureFlagUseCase
import com.stepstone.base.domain.interactor.ListResultUseCase
import com.stepstone.base.domain.interactor.SuggestionsByQueryUseCase
import com.stepstone.base.util.rx.BaseSingleObserver as SimpleObserver
import livedata.SingleLiveEvent
import app.models.AutoSuggestModel
import app.models.SelectableSkill
import app.models.SkillModel
import app.models.SkillSource
import toothpick.InjectConstructor
import tracking.EventTrackingRepository
import tracking.FirstVisitPageViewTrackingRepository

@InjectConstructor
class FirstVisitWhatViewModel(
    private val matchRelatedSkillsWithProfileUseCase: SuggestionsByQueryUseCase,
    private val skillsListAddLocalUseCase: ListResultUseCase,
    private val firstVisitEventTrackingRepository: EventTrackingRepository,
    private val firstVisitPageViewTrackingRepository: FirstVisitPageViewTrackingRepository,
    checkIfSkillsPresentUseCase: FeatureFlagUseCase
) : ViewModel() {
    /**
     * Receives HasSkills or NoSkills after every successful fetch; a failed fetch posts nothing.
     */
    val navigationEvents = SingleLiveEvent<SkillsNavigationEvent>()

    private val stateMutable = MutableLiveData<ViewState>()

    val formState = MutableLiveData(AutoSuggestModel("", null, null))

    val stateLiveData: LiveData<ViewState> by lazy { stateMutable }

    @VisibleForTesting
    internal val mutableSkillsList = MutableLiveData<List<SelectableSkill>>()

    @Suppress("UnnecessaryLazyProperty")
    val skillsLiveData: LiveData<List<SelectableSkill>> by lazy { mutableSkillsList }

    init {
        // Runs once per ViewModel, and SkillsPresenceObserver only turns the boolean into one of
        // two tracking events.
        checkIfSkillsPresentUseCase.execute(SkillsPresenceObserver())
    }

    fun addSkill(skillName: String) {
        // Typed skills start selected and flagged addedManually, so saveSelectedSkills will save
        // them and fire trackUserSkillsAdded.
        val skill = SelectableSkill(SkillModel(name = skillName), addedManually = true, isSelected = true)
        // The list must already hold a value (set by a fetch, clearSkills or toggleSkill), or the
        // !! throws; copying makes the assigned value a new list.
        val updatedList = mutableSkillsList.value!!.toMutableList()
        updatedList.add(skill)

        mutableSkillsList.value = updatedList
    }

    fun fetchSkillsForJobTitle(jobTitle: String) {
        showLoading()

        matchRelatedSkillsWithProfileUseCase.execute(SkillsObserver(), jobTitle)
    }

    fun saveSelectedSkills() {
        // Only selected, unmatched skills count. For example, with [A selected and matched, B
        // selected and manual, C unselected] only B is saved and only the manual-skill event
        // fires. A null list saves and tracks nothing.
        val selectedSkills = skillsLiveData.value?.filter { it.isSelected && !it.isMatched }.orEmpty()
        if (selectedSkills.isNotEmpty()) {
            trackSkillEvents(selectedSkills)
            saveSkillsLocally(selectedSkills.map { it.skill })
        }
    }

    override fun onCleared() {
        super.onCleared()
        matchRelatedSkillsWithProfileUseCase.dispose()
    }

    fun toggleSkill(selectableSkill: SelectableSkill) {
        val updatedSelectableSkills = mutableSkillsList.value.orEmpty()
        // Matches by identity, so the caller must pass the exact instance from the list; an equal
        // copy flips nothing.
        updatedSelectableSkills.find { it === selectableSkill }?.apply {
            isSelected = !isSelected
        }
        // Assigning the same list back still notifies observers, which makes the flipped flag
        // visible.
        mutableSkillsList.value = updatedSelectableSkills
        // no need to copy the whole list, list item has properties to indicate if its selected or not
        // clicked item property is reverted
    }

    private fun showContent() {
        stateMutable.value = ViewState.Content
    }

    private fun showLoading() {
        stateMutable.value = ViewState.Loading
    }

    private fun saveSkillsLocally(skills: List<SkillModel>) {
        skillsListAddLocalUseCase.execute(params = skills)
    }

    fun clearSkills() {
        mutableSkillsList.value = mutableListOf()
    }

    fun trackNextClicked() {
        firstVisitEventTrackingRepository.trackNextClicked()
    }

    fun trackPageView() {
        firstVisitPageViewTrackingRepository.trackWhat()
    }

    /**
     * Each origin fires its event at most once per save, however many skills share it.
     */
    private fun trackSkillEvents(skills: List<SelectableSkill>) {
        if (skills.any { it.addedManually }) {
            firstVisitEventTrackingRepository.trackUserSkillsAdded()
        }

        if (skills.any { it.skillSource == SkillSource.JD_2_SKILL }) {
            firstVisitEventTrackingRepository.trackJd2sSkillsAdded()
        }

        if (skills.any { it.skillSource == SkillSource.SKILL_2_SKILL }) {
            firstVisitEventTrackingRepository.trackS2sSkillsAdded()
        }
    }

    private inner class SkillsObserver : SimpleObserver<List<SelectableSkill>>() {
        override fun onError(throwable: Throwable) {
            // Restores Content so loading ends; the previous list stays and no navigation event is
            // sent.
            super.onError(throwable)
            showContent()
        }

        override fun onSuccess(result: List<SelectableSkill>) {
            super.onSuccess(result)
            showContent()
            mutableSkillsList.value = result

            // The decision reads the stored list, so an empty result gives NoSkills.
            navigationEvents.value = if (mutableSkillsList.value.isNullOrEmpty()) {
                SkillsNavigationEvent.NoSkills
            } else {
                SkillsNavigationEvent.HasSkills
            }
        }
    }

    private inner class SkillsPresenceObserver : SimpleObserver<Boolean>() {
        /**
         * Only success is handled here; errors go to the base observer.
         */
        override fun onSuccess(result: Boolean) {
            if (result) firstVisitEventTrackingRepository.trackProfileSkillsPresent() else firstVisitEventTrackingRepository.trackProfileSkillsNotPresent()
        }
    }

    sealed class ViewState {
        object Content : ViewState()
        object Loading : ViewState()
    }

    sealed class SkillsNavigationEvent {
        object NoSkills : SkillsNavigationEvent()
        object HasSkills : SkillsNavigationEvent()
    }
}
