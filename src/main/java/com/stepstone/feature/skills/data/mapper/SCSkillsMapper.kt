/*
 * Converts skills between the stored Skill entity, the domain SkillModel, network question items
 * and SelectableSkill suggestions. The repositories inject it to map DAO rows and API responses,
 * and it keeps no state of its own.
 */
package com.stepstone.feature.skills.data.mapper

import app.models.SelectableSkill
import app.models.SkillModel
import app.models.SkillSource
import app.response.ItemsRequest
import com.stepstone.base.api.QuestionItem
import model.Skill
import toothpick.InjectConstructor

@InjectConstructor
class SCSkillsMapper {

    private fun toEntity(skill: SkillModel): Skill = Skill(skill.localId, skill.serverId, skill.name)
    private fun toDomain(skill: Skill): SkillModel = SkillModel(skill.localId, skill.serverId, skill.name)

    fun toEntities(skills: List<SkillModel>): List<Skill> = skills.map { toEntity(it) }
    fun toDomains(skills: List<Skill>): List<SkillModel> = skills.map { toDomain(it) }

    /**
     * Only the id and name are copied from the item, and localId is left to SkillModel's default.
     */
    fun mapSkill(response: QuestionItem): SkillModel = response.run {
        SkillModel(
                serverId = this.id,
                name = this.name
        )
    }

    fun mapResponse(response: ItemsRequest): List<SkillModel> = response.run {
        items.map { mapSkill(it) }
    }
    /**
     * Each name becomes its own suggestion carrying the given source: for example, ["Kotlin",
     * "Java"] gives two SelectableSkill items tagged with that source.
     */
    fun createRelatedSkills(skillsName: List<String>, source: SkillSource): List<SelectableSkill> =
            skillsName.map { SelectableSkill(SkillModel(name = it), skillSource = source) }
}
