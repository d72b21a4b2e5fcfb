/*
 * Wraps a skill with match, selection and manual-add flags plus an optional source. isMatched and
 * isSelected are var and take part in equals and hashCode. Changing either flag therefore changes
 * the hash, so an instance must not be toggled while it sits in a HashSet or serves as a map key.
 */
package app.models

import java.io.Serializable

class SelectableSkill(
	val skill: SkillModel,
	var isMatched: Boolean = false,
	var isSelected: Boolean = false,
	val addedManually: Boolean = false,
	val skillSource: SkillSource? = null
) : Serializable {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SelectableSkill) return false

		if (skill != other.skill) return false
		if (isMatched != other.isMatched) return false
		if (isSelected != other.isSelected) return false
		if (addedManually != other.addedManually) return false
		if (skillSource != other.skillSource) return false

		return true
	}

	/**
	 * Hashes the skill first, then folds each Boolean in as 1 or 0 and a null skillSource as 0, in
	 * the same order equals compares them.
	 */
	override fun hashCode(): Int {
		var result = skill.hashCode()
		result = 31 * result + (if (isMatched) 1 else 0)
		result = 31 * result + (if (isSelected) 1 else 0)
		result = 31 * result + (if (addedManually) 1 else 0)
		result = 31 * result + (skillSource?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "SCSelectableSkillModel(skill=$skill, isMatched=$isMatched, isSelected=$isSelected, addedManually=$addedManually, skillSource=$skillSource)"
	}

}
