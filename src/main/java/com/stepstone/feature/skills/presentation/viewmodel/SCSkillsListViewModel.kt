/*
 * Handles the skill list's user actions: removing a skill deletes it through
 * SCDeleteLocalSkillUseCase and then records a deletion event, while loadSkills only records that
 * skills are present and loads nothing.
 */
package com.stepstone.feature.skills.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.stepstone.feature.skills.domain.interactor.SCDeleteLocalSkillUseCase
import com.stepstone.feature.skills.domain.repository.SkillsEventTrackingRepository
import toothpick.InjectConstructor

@InjectConstructor
class SCSkillsListViewModel(
    private val deleteLocalSkillUseCase: SCDeleteLocalSkillUseCase,
    private val skillsEventTrackingRepository: SkillsEventTrackingRepository
) : ViewModel() {

    /**
     * A null localId is passed on unchanged.
     */
    private fun deleteSkill(localId: Long?) {
        deleteLocalSkillUseCase.execute(params = localId)
        skillsEventTrackingRepository.trackSkillDeleted()
    }

    fun removeSkill(localId: Long?) {
        deleteSkill(localId)
    }

    fun loadSkills() {
        skillsEventTrackingRepository.trackSkillsPresent()
    }
}
