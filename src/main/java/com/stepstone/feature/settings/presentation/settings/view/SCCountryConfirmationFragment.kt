/*
 * A dialog fragment injected from its activity's scope before super.onCreate. It reads the target
 * country code from its arguments and names that country in the device language. The positive
 * button stores the code and asks the navigator to open home, passing along any deep link intent
 * from the arguments.
 */
package com.stepstone.feature.settings.presentation.settings.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.repository.PreferencesStore
import com.stepstone.feature.settings.presentation.settings.navigation.SCCountrySettingsNavigator
import injection.ScopedInjector
import resources.R
import toothpick.ktp.delegate.EagerDelegateProvider
import java.util.Locale

/**
 * Asks whether to switch the app to the country "newCountryCode"; on yes the country is stored
 * and the "deeplinkIntent" (or, without one, the home screen) is opened in its place.
 */
class SCCountryConfirmationFragment : AppCompatDialogFragment() {

    private val preferencesRepository by EagerDelegateProvider(PreferencesStore::class.java)
    private val countrySettingsNavigator by EagerDelegateProvider(SCCountrySettingsNavigator::class.java)

    /**
     * Read on first use in onCreateDialog; a missing argument throws IllegalArgumentException with
     * the given message.
     */
    private val newCountryCode: String by lazy {
        requireNotNull(arguments?.getString("newCountryCode")) { "No 'newCountryCode' argument" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected fields are set before anything
        // reached from there or from onCreateDialog reads them.
        ScopedInjector.inject(this, requireActivity())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The name comes from the default locale, and the raw code is shown when that name is
        // empty.
        val countryName = Locale("", newCountryCode).displayCountry.ifEmpty { newCountryCode }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.settings_option_country)
            .setMessage(getString(R.string.sc_change_country_dialog_message, countryName))
            .setPositiveButton(R.string.sc_change_country_dialog_change) { _, _ -> switchCountry() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun switchCountry() {
        // Stored before navigating, so home opens under the new country.
        preferencesRepository.setCountry(newCountryCode)
        // Null when no deep link was passed.
        @Suppress("DEPRECATION")
        countrySettingsNavigator.openHome(arguments?.getParcelable<Intent>("deeplinkIntent"))
    }
}
