package com.stepstone.feature.settings.presentation.options.view

import android.net.Uri
import option.SettingsOption

/**
 * The settings ("More") list as its presenter drives it: the options to list, and the screen each
 * option opens.
 */
interface OptionsView {

    fun showOptions(options: List<SettingsOption>)

    fun showLogin()

    fun showLogoutConfirmation()

    fun showResetPassword()

    fun showMyProfile(uri: Uri)

    fun showCountrySelection()

    fun showSettingsDialog()

    fun showFeedback()

    fun showShareDialog()

    fun showRateApp()

    fun showNotificationSettings()

    fun showApplicationSettings()

    fun showConnectedAccounts()

    fun showGoogleTagsConsentSettings()

    /** A result for [optionalRequestCode] comes back to the presenter's handleActivityResult. */
    fun showAccountDeletion(optionalRequestCode: Int?)

    fun showAbout()

    fun showPrivacyStatement()

    fun showTerms()
}
