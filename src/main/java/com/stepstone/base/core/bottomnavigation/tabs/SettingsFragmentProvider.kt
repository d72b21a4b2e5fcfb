package com.stepstone.base.core.bottomnavigation.tabs

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.fragment.SCFragment

/** Creates the settings screens: the More tab's options and the country and language dialogs. */
interface SettingsFragmentProvider {
    fun createCountrySettingsFragment(newSelectedCountryCode: String?, intent: Intent?): DialogFragment
    fun createCountryConfirmationFragment(newCountryCode: String, intent: Intent, entryPoint: SCListingScreenEntryPoint?): DialogFragment
    fun createOptionsFragment(): SCFragment
    fun createLanguageSettingsFragment(): DialogFragment
}
