package com.stepstone.base.data.repository

import android.app.Application
import app.drawable2.ResourceIds
import app.features.FeatureFlag
import app.repository.MagicLinkRepository
import app.repository.PreferencesStore
import com.stepstone.base.core.common.data.SCSharedPreferencesRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCPreferencesRepositoryImpl @Inject constructor(
    private val application: Application,
    private val sharedPreferencesRepository: SCSharedPreferencesRepository
) : PreferencesStore {

    /**
     * These strings are the stored key names, and several differ from their constant names.
     * Changing one orphans the value already saved under the old string.
     */
    companion object {
        private const val P_INSTALL_ID = "installId"
        private const val P_LANGUAGE = "languagePref"
        private const val P_COUNTRY = "countryPref"
        private const val P_PUSH_ENABLED = "recentSearchNotificationEnabled"
        private const val P_SEND_FIREBASE_TOKEN = "shouldSendFirebaseToken"
        private const val P_SALARY_PLANNER_FORM_ANSWERS = "ZenteToFormAnswers"
        private const val P_SALARY_PLANNER_SURVEY = "ZenteToSurvey"
        private const val P_SALARY_PLANNER_SURVEY_INTERRUPTED_STEP = "ZenteToSurveyInterruptedStep"
        private const val P_USER_STATUS = "userStatus"
        private const val P_FEEDBACK_FOR_ALERT_DELETED_CAMPAIGN = "FeedbackForAlertDeletedCampaign"
        private const val P_FEEDBACK_FOR_APPLY_CAMPAIGN = "FeedbackForApplyCampaign"
        private const val P_APP_RATING_SESSION_COUNT = "appRatingSessionCount"
        private const val P_COUNTRY_CONFIRMATION_MESSAGE = "shouldCountryConfirmationMessageAppear"
        private const val P_HINT_FOR_SPECIAL_APPLY_BUTTON = "shouldEnableHintForSpecialApplyButton"
        private const val P_NEXT_ASK_FOR_APP_RATING_TIMESTAMP = "nextAppRatingRequestTimestamp"
        private const val P_ADVERTISING_ID = "trackingMyStepstoneId"
        private const val P_FIRST_START = "isFirstStart"
        private const val P_LAST_TOKEN_REFRESH = "lastTokenRefreshTimestamp"
        private const val P_TOKEN_EXPIRATION_TIME = "tokenExpirationTime"
        private const val P_UPDATE_SUGGESTION_LAST_PROMPT = "updateSuggestionLastPromptTimestamp"
        private const val P_FIREBASE_TOKEN = "firebaseToken"
        private const val P_LOCATION_PERMISSION_ASKED = "locationPermissionAsked"
        private const val P_DISCOVER_TAB_HAS_CONTENT = "discoverTabHasContent"
        private const val P_DISCOVER_TAB_CONTENT_VIEWED = "discoverTabContentViewed"
        private const val P_JOB_AGENT_ALERTS_EMAIL = "jobAgentAlertsEmailAddress"
        private const val P_MAGIC_LINK_SOURCE = "magicLinkSource"
        private const val P_HOST = "hostPref"
        private const val P_ENVIRONMENT = "v5_environment"
        private const val P_LOST_PASSWORD = "lostPasswordPref"
        private const val P_REGISTER_USER = "registerUserPref"
        private const val P_MY_PROFILE = "myProfilePref"
    }

    /**
     * Afterwards getTokenExpirationTime reads 0L, the same as a value that was never set.
     */
    override fun removeTokenExpirationTime() = sharedPreferencesRepository.remove(P_TOKEN_EXPIRATION_TIME)

    /** Non-positive values clear the stored timestamp. */
    override fun setLastTokenRefreshTimestamp(timestamp: Long) {
        if (timestamp > 0L) {
            sharedPreferencesRepository.putLong(P_LAST_TOKEN_REFRESH, timestamp)
        } else {
            // The key is removed rather than storing a non-positive value. The getter then reads
            // 0L, the same as if it had never been set.
            sharedPreferencesRepository.remove(P_LAST_TOKEN_REFRESH)
        }
    }

    /**
     * A flag without a runtimeFlag throws IllegalArgumentException. If the flag's key was never
     * written, the flag's own defaultValue is returned.
     */
    override fun isFlagEnabled(featureConfig: FeatureFlag): Boolean {
        return featureConfig.runtimeFlag()?.let {
            sharedPreferencesRepository.getBoolean(it.key(), it.defaultValue())
        } ?: throwMissingFlag(featureConfig)
    }

    /**
     * Writes under the runtime flag's key, so isFlagEnabled reads the value back. A flag without a
     * runtimeFlag throws instead of being silently ignored.
     */
    override fun setFlagEnabled(featureConfig: FeatureFlag, enabled: Boolean) {
        featureConfig.runtimeFlag()?.let { sharedPreferencesRepository.putBoolean(it.key(), enabled) }
            ?: throwMissingFlag(featureConfig)
    }

    /**
     * Defaults to true, so an install without this key counts as a first start until
     * setFirstStart(false) is called.
     */
    override fun isFirstStart() = getBooleanPref(P_FIRST_START, true)

    override fun setFirstStart(firstStart: Boolean) = putBoolean(P_FIRST_START, firstStart)

    override fun setFeedbackForAlertDeletedCampaign(enabled: Boolean) =
        sharedPreferencesRepository.putBoolean(P_FEEDBACK_FOR_ALERT_DELETED_CAMPAIGN, enabled)

    override fun setFeedbackForApplyCampaign(enabled: Boolean) =
        sharedPreferencesRepository.putBoolean(P_FEEDBACK_FOR_APPLY_CAMPAIGN, enabled)

    override fun setShouldSendFirebaseToken(value: Boolean) = putBoolean(P_SEND_FIREBASE_TOKEN, value)

    /**
     * Defaults to true: the token counts as due for sending until false is stored.
     */
    override fun shouldSendFirebaseToken() = getBooleanPref(P_SEND_FIREBASE_TOKEN, true)

    override fun isRecentSearchNotificationEnabled() = getBooleanPref(P_PUSH_ENABLED, false)

    override fun setRecentSearchNotificationEnabled(enabled: Boolean) = putBoolean(P_PUSH_ENABLED, enabled)

    override fun shouldEnableHintForSpecialApplyButton() = getBooleanPref(P_HINT_FOR_SPECIAL_APPLY_BUTTON, true)

    override fun setShouldEnableHintForSpecialApplyButton(value: Boolean) =
        putBoolean(P_HINT_FOR_SPECIAL_APPLY_BUTTON, value)

    override fun setShouldCountryConfirmationMessageAppear(value: Boolean) =
        putBoolean(P_COUNTRY_CONFIRMATION_MESSAGE, value)

    override fun setDiscoverTabHasContent(hasContent: Boolean) = putBoolean(P_DISCOVER_TAB_HAS_CONTENT, hasContent)

    override fun hasDiscoverTabContent() = getBooleanPref(P_DISCOVER_TAB_HAS_CONTENT, false)

    /**
     * This setter can only mark the content viewed, never unmark it.
     */
    override fun setDiscoverTabContentViewed() = putBoolean(P_DISCOVER_TAB_CONTENT_VIEWED, true)

    override fun isDiscoverTabContentViewed() = getBooleanPref(P_DISCOVER_TAB_CONTENT_VIEWED, false)

    /**
     * An empty stored token counts as no token, the same as a missing one.
     */
    override fun hasFirebaseToken() = getFirebaseToken().isNotEmpty()

    /**
     * An empty stored string counts as no answers.
     */
    override fun hasZenteToFormAnswers() =
        sharedPreferencesRepository.getString(P_SALARY_PLANNER_FORM_ANSWERS).isNotEmpty()

    override fun getTokenExpirationTime(): Long = sharedPreferencesRepository.getLong(P_TOKEN_EXPIRATION_TIME, 0L)

    override fun setTokenExpirationTime(time: Long) = sharedPreferencesRepository.putLong(P_TOKEN_EXPIRATION_TIME, time)

    /**
     * Falls back to "en" when no language has been stored.
     */
    override fun getLanguage(): String = getString(P_LANGUAGE, "en")

    override fun setLanguage(language: String) = putString(P_LANGUAGE, language)

    override fun getFirebaseToken(): String = getString(key = P_FIREBASE_TOKEN, defaultValue = "")

    override fun setFirebaseToken(firebaseToken: String) = putString(P_FIREBASE_TOKEN, firebaseToken)

    override fun setZenteToFormAnswers(value: String) =
        sharedPreferencesRepository.putString(P_SALARY_PLANNER_FORM_ANSWERS, value)

    override fun getZenteToFormAnswers(): String =
        sharedPreferencesRepository.getString(P_SALARY_PLANNER_FORM_ANSWERS)

    override fun setZenteToSurvey(value: String) =
        sharedPreferencesRepository.putString(P_SALARY_PLANNER_SURVEY, value)

    override fun getZenteToSurvey(): String = sharedPreferencesRepository.getString(P_SALARY_PLANNER_SURVEY)

    override fun getZenteToSurveyInterruptedStep(): String =
        sharedPreferencesRepository.getString(P_SALARY_PLANNER_SURVEY_INTERRUPTED_STEP)

    override fun setZenteToSurveyInterruptedStep(value: String) =
        sharedPreferencesRepository.putString(P_SALARY_PLANNER_SURVEY_INTERRUPTED_STEP, value)

    /**
     * Reads through getSetting, whose fallback comes from sharedPreferencesRepository rather than
     * from this class.
     */
    override fun getAdvertisingId(): String =
        getSetting(key = P_ADVERTISING_ID)

    override fun setUserStatus(status: String) = sharedPreferencesRepository.putString(P_USER_STATUS, status)

    override fun getUserStatus(): String = sharedPreferencesRepository.getString(P_USER_STATUS)

    override fun getMyProfilePref(): String = getString(P_MY_PROFILE, "")

    override fun getLostPasswordPref(): String = getString(P_LOST_PASSWORD, "")

    override fun getRegisterUserPref(): String = getString(P_REGISTER_USER, "")

    override fun getEnvironment(): String = getString(P_ENVIRONMENT, "")

    override fun setLocationPermissionAsked(asked: Boolean) {
        putBoolean(P_LOCATION_PERMISSION_ASKED, asked)
    }

    /**
     * The value is an enum constant name. When unset, it reads as MAGIC_LINK.
     */
    override fun getMagicLinkSource(): String =
        getString(key = P_MAGIC_LINK_SOURCE, defaultValue = MagicLinkRepository.LoginMethod.MAGIC_LINK.name)

    /**
     * Reads 0 until a count is stored.
     */
    override fun getAppRatingSessionCount(): Int = getIntPref(P_APP_RATING_SESSION_COUNT, 0)

    override fun getLastTokenRefreshTimestamp(): Long = sharedPreferencesRepository.getLong(P_LAST_TOKEN_REFRESH, 0L)

    override fun setAppRatingSessionCount(value: Int) = putIntPref(P_APP_RATING_SESSION_COUNT, value)

    override fun getNextAppRatingRequestTimestamp(): Long = getLongPref(P_NEXT_ASK_FOR_APP_RATING_TIMESTAMP, 0L)

    override fun setNextAppRatingRequestTimestamp(timestamp: Long) =
        putLongPref(P_NEXT_ASK_FOR_APP_RATING_TIMESTAMP, timestamp)

    override fun setUpdateSuggestionLastPromptTimestamp(timestamp: Long) =
        sharedPreferencesRepository.putLong(P_UPDATE_SUGGESTION_LAST_PROMPT, timestamp)

    override fun getUpdateSuggestionLastPromptTimestamp(): Long =
        sharedPreferencesRepository.getLong(P_UPDATE_SUGGESTION_LAST_PROMPT, 0L)

    /**
     * The fallback host is chosen by the caller, not fixed here.
     */
    override fun getHost(defaultValue: String) = getString(P_HOST, defaultValue)

    override fun getEmail(): String = getSetting(P_JOB_AGENT_ALERTS_EMAIL)

    override fun setEmail(email: String) = putString(P_JOB_AGENT_ALERTS_EMAIL, email)

    /**
     * The generic accessors share one store with the named keys above. A caller passing one of
     * those key strings reads or overwrites that setting.
     */
    override fun putString(key: String, value: String) = sharedPreferencesRepository.putString(key, value)

    override fun getString(key: String, defaultValue: String): String =
        sharedPreferencesRepository.getString(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) = sharedPreferencesRepository.putBoolean(key, value)

    override fun contains(key: String): Boolean = sharedPreferencesRepository.contains(key)

    override fun remove(key: String) = sharedPreferencesRepository.remove(key)

    override fun setCountry(country: String) = putString(key = P_COUNTRY, value = country)

    override fun getCountry(): String {
        // The default is resolved from resources on every call. It therefore follows the current
        // resource configuration until a country is stored.
        val default = application.getString(ResourceIds.sc_settings_default_country)
        return getString(key = P_COUNTRY, defaultValue = default)
    }

    override fun setInstallId(installId: String) = putString(P_INSTALL_ID, installId)

    override fun getInstallId(): String = getSetting(P_INSTALL_ID)

    override fun getSetting(key: String): String = sharedPreferencesRepository.getString(key)

    /**
     * Not part of PreferencesStore, since it has no override. This also applies to getLongPref and
     * putLongPref, which are reachable only through the concrete class.
     */
    fun getBooleanPref(key: String, defaultValue: Boolean): Boolean =
        sharedPreferencesRepository.getBoolean(key, defaultValue)

    private fun getIntPref(key: String, defaultValue: Int): Int =
        sharedPreferencesRepository.getInt(key, defaultValue)

    fun getLongPref(key: String, defaultValue: Long): Long =
        sharedPreferencesRepository.getLong(key, defaultValue)

    fun putLongPref(key: String, value: Long) = sharedPreferencesRepository.putLong(key, value)

    private fun putIntPref(key: String, value: Int) = sharedPreferencesRepository.putInt(key, value)

    /**
     * Returning Nothing lets this call sit on the right of the elvis operator in both flag
     * methods.
     */
    private fun throwMissingFlag(featureConfig: FeatureFlag): Nothing =
        throw IllegalArgumentException("No runtimeFlag provided for feature ${featureConfig.name}")

    /**
     * Not part of PreferencesStore. The wipe is delegated entirely to sharedPreferencesRepository.
     */
    fun clearAll() = sharedPreferencesRepository.clearAll()
}
