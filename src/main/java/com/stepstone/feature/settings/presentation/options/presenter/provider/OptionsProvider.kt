/*
 * Builds the ordered list of options for the settings screen by running one helper after another
 * on a single mutable list. Each helper checks one condition and appends at most one option. The
 * conditions are login state, a config repository switch, a feature flag or locale support. No
 * result is cached: every call asks the collaborators again, so the list follows the current
 * session and config.
 */
package com.stepstone.feature.settings.presentation.options.presenter.provider

import com.stepstone.base.util.SCLocaleUtil
import com.stepstone.base.util.SCSessionUtil
import javax.inject.Inject
import javax.inject.Singleton
import app.repository.AppConfig as ConfigRepository
import app.contracts.FeatureResolver
import option.SettingsOption
import option.SettingsOption.*
import app.features.FeatureFlag

/**
 * Builds the list of settings options available to the user.
 */
@Singleton
internal class OptionsProvider @Inject constructor(
    private val localeUtil: SCLocaleUtil,
    private val configRepository: ConfigRepository,
    private val featureResolver: FeatureResolver,
    private val sessionUtil: SCSessionUtil
) {

    /**
     * Returns a fresh list; the order of these calls is the display order. Example: a logged-out
     * user with every config switch and flag off gets LOGIN, RESET_PASSWORD, FEEDBACK, SHARE,
     * RATE.
     */
    fun buildOptions(): List<SettingsOption> =
        mutableListOf<SettingsOption>().apply {
            addLoginOrLogout(this)
            add(RESET_PASSWORD) // presently always shown
            addConnectedAccounts(this)
            addMyProfile(this)
            addCountry(this)
            addLanguage(this)
            add(FEEDBACK) // presently always shown
            add(SHARE) // presently always shown
            add(RATE) // presently always shown
            addNotificationSettings(this)
            addApplicationSettings(this)
            addGoogleTagsConsent(this)
            addAccountDeletion(this)
            addAbout(this)
            addPrivacyStatement(this)
            addTerms(this)
        }

    /**
     * LANGUAGE appears only when the config repository enables the language picker.
     */
    private fun addLanguage(list: MutableList<SettingsOption>) {
        if (configRepository.isLanguagePickerEnabled()) {
            list.add(LANGUAGE)
        }
    }

    /**
     * COUNTRY depends on locale support rather than on the config repository.
     */
    private fun addCountry(list: MutableList<SettingsOption>) {
        if (localeUtil.isCountrySelectionEnabled()) {
            list.add(COUNTRY)
        }
    }

    /**
     * Exactly one of LOGOUT or LOGIN is always added, so the session state decides the first
     * entry.
     */
    private fun addLoginOrLogout(
        list: MutableList<SettingsOption>
    ) {
        if (sessionUtil.isLoggedIn()) {
            list.add(LOGOUT)
        } else {
            list.add(LOGIN)
        }
    }

    /**
     * Both conditions must hold, so a logged-out user never sees CONNECTED_ACCOUNTS even when
     * social login is enabled.
     */
    private fun addConnectedAccounts(list: MutableList<SettingsOption>) {
        if (sessionUtil.isLoggedIn() && featureResolver.isSocialLoginEnabled()) {
            list.add(CONNECTED_ACCOUNTS)
        }
    }

    private fun addNotificationSettings(list: MutableList<SettingsOption>) {
        if (isNotificationSettingsEnabled()) {
            list.add(NOTIFICATION_SETTINGS)
        }
    }

    /**
     * Shown only when the GOOGLE_TAGS_CONSENT_REQUIRED flag is on.
     */
    private fun addGoogleTagsConsent(list: MutableList<SettingsOption>) {
        if (featureResolver.isEnabled(FeatureFlag.GOOGLE_TAGS_CONSENT_REQUIRED)) {
            list.add(GOOGLE_TAGS_CONSENT_SETTINGS)
        }
    }

    /**
     * The notification entry is tied to the recent-search notifications switch, not to a separate
     * setting.
     */
    private fun isNotificationSettingsEnabled() =
        configRepository.isRecentSearchNotificationsEnabled()

    /**
     * Shown only to logged-in users, like LOGOUT and CONNECTED_ACCOUNTS.
     */
    private fun addAccountDeletion(list: MutableList<SettingsOption>) {
        if (sessionUtil.isLoggedIn()) {
            list.add(ACCOUNT_DELETION)
        }
    }

    /**
     * Terms, privacy and about entries are each gated by their own config switch and are added as
     * about, privacy, terms.
     */
    private fun addTerms(list: MutableList<SettingsOption>) {
        if (configRepository.isTermsShown()) {
            list.add(TERMS)
        }
    }

    private fun addPrivacyStatement(list: MutableList<SettingsOption>) {
        if (configRepository.isPrivacyStatementShown()) {
            list.add(PRIVACY_STATEMENT)
        }
    }

    private fun addAbout(list: MutableList<SettingsOption>) {
        if (configRepository.isAboutUsShown()) {
            list.add(ABOUT)
        }
    }

    private fun addApplicationSettings(list: MutableList<SettingsOption>) {
        if (isApplicationSettingsEnabled()) {
            list.add(APPLICATION_SETTINGS)
        }
    }

    /**
     * APPLICATION_SETTINGS is shown exactly when analytics opt-out is enabled.
     */
    private fun isApplicationSettingsEnabled() =
        configRepository.isAnalyticsOptOutEnabled()

    /**
     * MY_PROFILE depends only on the SHOW_WEB_PROFILE flag, not on whether the user is logged in.
     */
    private fun addMyProfile(list: MutableList<SettingsOption>) {
        if (featureResolver.isEnabled(FeatureFlag.SHOW_WEB_PROFILE)) {
            list.add(MY_PROFILE)
        }
    }
}
