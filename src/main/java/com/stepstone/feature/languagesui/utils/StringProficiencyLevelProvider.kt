/*
 * Maps each LanguageProficiency value to its localised label through SCResourcesRepository. The
 * when is an expression that must be exhaustive, so every enum constant needs a branch and a new
 * level without a label does not compile.
 */
package com.stepstone.feature.languagesui.utils

import app.models.LanguageProficiency
import com.stepstone.base.core.common.data.SCResourcesRepository
import languagesui.R
import toothpick.InjectConstructor

/**
 * The label of a language level as the user reads it; an empty string for no level.
 */
@InjectConstructor
class StringProficiencyLevelProvider(private val resources: SCResourcesRepository) {

    fun getProficiencyLabel(level: LanguageProficiency?): String = when (level) {
        LanguageProficiency.BASIC -> resources.getString(R.string.profile_languages_level_basic)
        LanguageProficiency.LIMITED -> resources.getString(R.string.profile_languages_level_limited)
        LanguageProficiency.PROFESSIONAL -> resources.getString(R.string.profile_languages_level_professional)
        LanguageProficiency.FULL -> resources.getString(R.string.profile_languages_level_full)
        LanguageProficiency.NATIVE -> resources.getString(R.string.profile_languages_level_native)
        // Null yields an empty label without any resource lookup, so a language with no level
        // shows no level text.
        null -> ""
    }
}
