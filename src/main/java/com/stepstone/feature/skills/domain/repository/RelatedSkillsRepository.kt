package com.stepstone.feature.skills.domain.repository

import app.models.SelectableSkill
import io.reactivex.Single

/**
 * Skills suggested for a job description (Jd2) and for a skill (S2).
 */
interface RelatedSkillsRepository {
    fun getJd2Skills(description: String): Single<List<SelectableSkill>>
    fun getSkills2Skills(description: String): Single<List<SelectableSkill>>
}
