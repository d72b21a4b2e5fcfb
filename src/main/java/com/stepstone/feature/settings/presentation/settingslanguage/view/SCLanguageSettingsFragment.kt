/*
 * A single-choice dialog over the current country's languages, with the code in use checked.
 * Picking another code starts the set-language use case, which recreates the activity once done,
 * and the dialog closes on any pick. The use case is disposed when the fragment is destroyed.
 */
package com.stepstone.feature.settings.presentation.settingslanguage.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.stepstone.feature.settings.domain.interactor.SCGetCurrentLanguageSettingsUseCase
import com.stepstone.feature.settings.domain.interactor.SCSetLanguageSettingsUseCase
import injection.ScopedInjector
import resources.R
import toothpick.ktp.delegate.EagerDelegateProvider

/**
 * Lets the user pick the app's language among those of the current country; the screen behind
 * is recreated in the new language.
 */
class SCLanguageSettingsFragment : AppCompatDialogFragment() {

    private val getLanguageSettingsUseCase by EagerDelegateProvider(SCGetCurrentLanguageSettingsUseCase::class.java)
    private val setLanguageSettingsUseCase by EagerDelegateProvider(SCSetLanguageSettingsUseCase::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        ScopedInjector.inject(this, requireActivity())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read synchronously each time the dialog is built.
        val settings = getLanguageSettingsUseCase.execute()
        val languages = settings.languages
        // Exact, case-sensitive comparison; -1 leaves no item checked.
        val checked = languages.indexOfFirst { it.code == settings.currentLanguageCode }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.settings_option_language)
            .setSingleChoiceItems(languages.map { it.name }.toTypedArray(), checked) { _, which ->
                onLanguagePicked(languages[which].code, settings.currentLanguageCode)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun onLanguagePicked(languageCode: String, currentLanguageCode: String) {
        // Picking the language in use closes without storing or broadcasting.
        if (languageCode == currentLanguageCode) {
            dismiss()
            return
        }
        // Taken before dismiss, because requireActivity would throw once the fragment is detached,
        // while the completion callback can run later.
        val activity = requireActivity()
        // The activity is recreated only after the code is stored and the change broadcast.
        setLanguageSettingsUseCase.executeCompletable(languageCode, { activity.recreate() })
        dismiss()
    }

    override fun onDestroy() {
        // Releases the use case's subscription when the fragment goes away.
        setLanguageSettingsUseCase.dispose()
        super.onDestroy()
    }
}
