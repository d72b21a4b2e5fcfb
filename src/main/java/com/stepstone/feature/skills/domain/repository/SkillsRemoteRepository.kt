/*
 * Declares server-side skill access. The full list comes as a Single, while lookup by name and
 * deletion by id return directly, not as Rx types.
 */
package com.stepstone.feature.skills.domain.repository

import app.models.SkillModel
import io.reactivex.Single

/**
 * The profile's skills on the server.
 */
interface SkillsRemoteRepository {
    fun getSkills(): Single<List<SkillModel>>
    fun getSkillByName(skillName: String): SkillModel
    fun deleteSkill(skillId: String)
}
