/*
 * Builds an explicit intent for the settings screen, SCSettingsActivity, from the caller's
 * context; it holds no state.
 */
package com.stepstone.installed.presentation

import android.content.Context
import android.content.Intent
import com.stepstone.feature.settings.presentation.options.view.SCSettingsActivity
import navigation.SettingsIntentFactory
import toothpick.InjectConstructor

@InjectConstructor
internal class SCSettingsIntentFactoryImpl : SettingsIntentFactory {
    override fun create(context: Context): Intent = Intent(context, SCSettingsActivity::class.java)
}
