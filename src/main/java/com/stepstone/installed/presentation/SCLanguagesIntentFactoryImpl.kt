/*
 * Builds intents for the profile languages list and for the screen that builds or edits one
 * language entry.
 */
package com.stepstone.installed.presentation

import android.content.Context
import android.content.Intent
import com.stepstone.base.core.common.extension.toArrayList
import com.stepstone.base.domain.model.SCLanguageItemModel
import com.stepstone.feature.languagesui.view.BuildLanguagesActivity
import com.stepstone.feature.profile.presentation.languages.view.ProfileLanguagesActivity
import navigation.LanguagesIntentFactory
import toothpick.InjectConstructor

@InjectConstructor
internal class SCLanguagesIntentFactoryImpl : LanguagesIntentFactory {
    override fun createBuildLanguagesIntent(
        context: Context,
        excluded: List<String>?,
        model: SCLanguageItemModel?,
        flowType: String?
    ): Intent {
        return Intent(context, BuildLanguagesActivity::class.java).apply {
            // Null inputs are not skipped here: a null excluded list, model or flow type each
            // becomes a null extra under its key. The excluded list is converted to an ArrayList
            // because the string-list extra takes one.
            putStringArrayListExtra("excluded_languages_list", excluded?.toArrayList())
            putExtra("language_to_edit", model)
            putExtra("buildType", flowType)
        }
    }

    override fun createProfileLanguagesIntent(context: Context): Intent {
        return Intent(context, ProfileLanguagesActivity::class.java)
    }
}
