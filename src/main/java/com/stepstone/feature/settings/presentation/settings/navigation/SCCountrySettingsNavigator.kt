/*
 * Drives the country switch flow. showConfirmation shows the confirmation dialog on the activity's
 * fragment manager with an empty tag. openHome passes an intent to the activity's
 * startActivityAndFinish.
 */
package com.stepstone.feature.settings.presentation.settings.navigation

import android.content.Intent
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.feature.settings.presentation.settings.factory.SCCountryConfirmationFragmentFactory
import navigation.HomeIntentFactory
import toothpick.InjectConstructor

@InjectConstructor
class SCCountrySettingsNavigator(private val activity: SCActivity,
                                 private val countryConfirmationFragmentFactory: SCCountryConfirmationFragmentFactory,
                                 private val homeIntentFactory: HomeIntentFactory) {

    fun showConfirmation(selectedCountryCode: String, deeplinkIntent: Intent? = null) {
        countryConfirmationFragmentFactory.create(selectedCountryCode, deeplinkIntent).show(activity.supportFragmentManager, "")
    }

    fun openHome(intent: Intent?) {
        // When no intent is given, the home screen intent from homeIntentFactory is used instead.
        val finalIntent = intent ?: homeIntentFactory.createHomeIntent(activity)

        activity.startActivityAndFinish(finalIntent)
    }
}
