/*
 * Declares user events about skills: some present, none present, one added, one deleted.
 */
package com.stepstone.feature.skills.domain.repository

interface SkillsEventTrackingRepository {
    fun trackSkillsPresent()
    fun trackSkillAdded()
    fun trackNoSkillsPresent()
    fun trackSkillDeleted()
}
