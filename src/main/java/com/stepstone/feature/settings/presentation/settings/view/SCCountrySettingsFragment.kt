/*
 * A single-choice dialog over the country codes from SCLocaleUtil, labelled with country names in
 * the device language. Picking a country other than the stored one hands the code, plus any
 * "intent" argument, to the navigator for confirmation. Any pick closes this dialog.
 */
package com.stepstone.feature.settings.presentation.settings.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.repository.PreferencesStore
import com.stepstone.base.util.SCLocaleUtil
import com.stepstone.feature.settings.presentation.settings.navigation.SCCountrySettingsNavigator
import injection.ScopedInjector
import resources.R
import toothpick.ktp.delegate.EagerDelegateProvider
import java.util.Locale

/**
 * Lists the countries the app serves; picking another than the current one asks for
 * confirmation. A country given as "newCountryCode" is shown picked; an "intent" given is opened
 * once the change is confirmed.
 */
class SCCountrySettingsFragment : AppCompatDialogFragment() {

    private val localeUtil by EagerDelegateProvider(SCLocaleUtil::class.java)
    private val preferencesRepository by EagerDelegateProvider(PreferencesStore::class.java)
    private val countrySettingsNavigator by EagerDelegateProvider(SCCountrySettingsNavigator::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        ScopedInjector.inject(this, requireActivity())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The list order decides the item indexes, and `which` maps a tap back to its code.
        val countryCodes = localeUtil.getCountryCodes()
        val currentCountry = preferencesRepository.getCountry()
        // A code passed in is preselected in place of the stored country.
        val shownCountry = arguments?.getString("newCountryCode") ?: currentCountry
        // Compared ignoring case; -1 when absent, which leaves no item checked.
        val checked = countryCodes.indexOfFirst { it.equals(shownCountry, ignoreCase = true) }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.settings_option_country)
            .setSingleChoiceItems(countryCodes.map(::countryName).toTypedArray(), checked) { _, which ->
                onCountryPicked(countryCodes[which], currentCountry)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun onCountryPicked(countryCode: String, currentCountry: String) {
        // Compared ignoring case, so "de" and "DE" count as the same and picking it only closes
        // the dialog.
        if (!countryCode.equals(currentCountry, ignoreCase = true)) {
            @Suppress("DEPRECATION")
            countrySettingsNavigator.showConfirmation(countryCode, arguments?.getParcelable<Intent>("intent"))
        }
        // Closes in both cases; confirmation is a separate dialog.
        dismiss()
    }

    /**
     * Falls back to the code itself when the locale gives no name.
     */
    private fun countryName(countryCode: String): String =
        Locale("", countryCode).displayCountry.ifEmpty { countryCode }
}
