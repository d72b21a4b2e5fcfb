/*
 * Creates the country settings dialog fragment, either with no arguments or, through
 * createTracked, with isTracked set to true.
 */
package com.stepstone.feature.settings.presentation.settings.factory

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.stepstone.feature.settings.presentation.settings.view.SCCountrySettingsFragment
import toothpick.InjectConstructor

@InjectConstructor
class SCCountrySettingsFragmentFactory {

    fun create(): DialogFragment = SCCountrySettingsFragment()

    fun createTracked(): DialogFragment =
            SCCountrySettingsFragment().apply { arguments = Bundle().apply { putBoolean("isTracked", true) } }

}
