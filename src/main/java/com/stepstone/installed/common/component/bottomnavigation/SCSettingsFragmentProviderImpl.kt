/*
 * Builds the settings screens: two country dialogs whose inputs travel as bundle arguments, an
 * options fragment and a language dialog. Each call returns a new instance and the class keeps no
 * state.
 */
package com.stepstone.installed.common.component.bottomnavigation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.feature.settings.presentation.options.view.OptionsFragment as SCOptionsFragment
import com.stepstone.feature.settings.presentation.settings.view.SCCountryConfirmationFragment
import com.stepstone.feature.settings.presentation.settings.view.SCCountrySettingsFragment
import com.stepstone.feature.settings.presentation.settingslanguage.view.SCLanguageSettingsFragment
import com.stepstone.base.core.bottomnavigation.tabs.SettingsFragmentProvider
import toothpick.InjectConstructor

@InjectConstructor
class SCSettingsFragmentProviderImpl : SettingsFragmentProvider {

    override fun createCountrySettingsFragment(
        newSelectedCountryCode: String?,
        intent: Intent?
    ): DialogFragment = SCCountrySettingsFragment().apply {
        arguments = Bundle().apply {
            // May be null; the fragment reads it back under this exact key.
            putString("newCountryCode", newSelectedCountryCode)
            // The settings dialog reads the intent under "intent", while the confirmation dialog
            // uses "deeplinkIntent"; each key must match its own fragment.
            putParcelable("intent", intent)
        }
    }

    override fun createCountryConfirmationFragment(
        newCountryCode: String,
        intent: Intent,
        entryPoint: SCListingScreenEntryPoint?
    ): DialogFragment =
        SCCountryConfirmationFragment().apply {
            arguments = Bundle().apply {
                putString("newCountryCode", newCountryCode)
                putParcelable("deeplinkIntent", intent)
                // A null entry point is stored as null; the type must be Parcelable to compile
                // here.
                putParcelable("entryPoint", entryPoint)
            }
        }

    override fun createOptionsFragment(): SCFragment = SCOptionsFragment.newInstance()

    /**
     * Created with no arguments, unlike the two country dialogs.
     */
    override fun createLanguageSettingsFragment(): DialogFragment =
        SCLanguageSettingsFragment()

}
