/*
 * Keeps no state; its single action forwards a no-skills tracking event to
 * SkillsEventTrackingRepository.
 */
package com.stepstone.feature.skills.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.stepstone.feature.skills.domain.repository.SkillsEventTrackingRepository
import toothpick.InjectConstructor

@InjectConstructor
class SCNoSkillsViewModel(
    private val skillsEventTrackingRepository: SkillsEventTrackingRepository
) : ViewModel() {

    fun trackNoSkills() {
        skillsEventTrackingRepository.trackNoSkillsPresent()
    }
}
