/*
 * Keeps app settings and the user session in shared preferences through one wrapper repository,
 * serving both the preferences-store and debug-settings interfaces. Keys are private constants in
 * the companion object. Most getters name their own default, so a missing key reads as false,
 * zero, an empty string, or a fallback such as "en" or the default country resource. Many
 * interface methods are aliases of one key: the stored country serves several lookups, and the
 * language also serves region and locale. clear drops only the session keys, while
 * resetPreferences wipes the whole store.
 */
package com.stepstone.base.data.repository

import android.app.Application
import app.drawable2.ResourceIds
import app.features.FeatureFlag
import app.repository.AuthSessionStore as MagicLinkRepository
import app.repository.DebugSettingsStore
import app.repository.PreferencesStore
import com.stepstone.base.core.common.data.SCSharedPreferencesRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, every injected user shares one instance over the same wrapper; the Application
 * is used only to read the default country string.
 */
@Singleton
class SCPreferencesRepositoryImpl @Inject constructor(
    private val application: Application,
    private val sharedPreferencesRepository: SCSharedPreferencesRepository
) : PreferencesStore, DebugSettingsStore {

    /**
     * The string values are what is stored on disk, so changing one orphans data saved under the
     * old key, while the constant names can change freely. Some names differ from their stored
     * strings: P_PUSH_ENABLED is stored as "recentSearchNotificationEnabled", and P_FIRST_START as
     * "isFirstStart".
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
        private const val P_TOKEN_REFRESH_OFFSET = "tokenRefreshOffset"
        private const val P_ENVIRONMENT = "v5_environment"
        private const val P_LOST_PASSWORD = "lostPasswordPref"
        private const val P_REGISTER_USER = "registerUserPref"
        private const val P_MY_PROFILE = "myProfilePref"
        private const val P_TOKEN = "token"
        private const val P_SESSION_ID = "sessionId"
        private const val P_USER_NAME = "userName"
        private const val P_AUTO_LOGIN = "autoLogin"
        private const val P_REMEMBER_ME = "rememberMe"
        private const val P_REFERRER = "referrer"
        private const val P_PUSH_OPT_IN = "pushOptIn"
        private const val P_INSTALL_TIME = "installTime"
        private const val P_LAST_SYNC = "lastSync"
        private const val P_LAST_RUN = "lastRun"
        private const val P_TERMS_ACCEPTED = "termsAccepted"
        private const val P_ANALYTICS_OPT_IN = "analyticsOptIn"
        private const val P_SEARCH_QUERY = "searchQuery"
        private const val P_DARK_MODE = "darkMode"
        private const val P_CACHED = "cached"
        private const val P_FONT_SIZE = "fontSize"
    }

    /**
     * Clears only the expiry: getExpiry then returns 0, while the last-refresh timestamp read by
     * getTokenSaveTime stays as it was.
     */
    fun removeTokenExpirationTime() = sharedPreferencesRepository.remove(P_TOKEN_EXPIRATION_TIME)

    /** Non-positive values clear the stored timestamp. */
    override fun createdAt(timestamp: Long) {
        // Example: createdAt(0) or createdAt(-5) removes the key, and getLastTokenRefreshTimestamp
        // then returns its default of 0.
        if (timestamp > 0L) {
            sharedPreferencesRepository.putLong(P_LAST_TOKEN_REFRESH, timestamp)
        } else {
            sharedPreferencesRepository.remove(P_LAST_TOKEN_REFRESH)
        }
    }

    /**
     * Only flags that carry a runtimeFlag are stored here. The boolean is read under the flag's
     * own key and falls back to the flag's default value. A flag without one throws
     * IllegalArgumentException rather than reading as false.
     */
    override fun isFeatureEnabled(featureConfig: FeatureFlag): Boolean {
        return featureConfig.runtimeFlag()?.let {
            sharedPreferencesRepository.getBoolean(it.key(), it.defaultValue())
        } ?: throwMissingFlag(featureConfig)
    }

    /**
     * Writes under the same key that isFeatureEnabled reads, so the next read sees the toggle; a
     * flag with no runtimeFlag throws here too.
     */
    override fun setFeatureEnabled(featureConfig: FeatureFlag, enabled: Boolean) {
        featureConfig.runtimeFlag()?.let { sharedPreferencesRepository.putBoolean(it.key(), enabled) }
            ?: throwMissingFlag(featureConfig)
    }

    /**
     * Defaults to true, so an install without this key counts as a first start until
     * setFirstRun(false) is called.
     */
    override fun isFirstRun() = getBooleanPref(P_FIRST_START, true)

    /**
     * Storing false is what turns isFirstRun to false and so isOnboarded to true.
     */
    override fun setFirstRun(firstStart: Boolean) = putBoolean(P_FIRST_START, firstStart)

    fun setFeedbackForAlertDeletedCampaign(enabled: Boolean) =
        sharedPreferencesRepository.putBoolean(P_FEEDBACK_FOR_ALERT_DELETED_CAMPAIGN, enabled)

    fun setFeedbackForApplyCampaign(enabled: Boolean) =
        sharedPreferencesRepository.putBoolean(P_FEEDBACK_FOR_APPLY_CAMPAIGN, enabled)

    fun setShouldSendFirebaseToken(value: Boolean) = putBoolean(P_SEND_FIREBASE_TOKEN, value)

    /**
     * Defaults to true, so a token counts as due for sending until false has been stored.
     */
    fun shouldSendFirebaseToken() = getBooleanPref(P_SEND_FIREBASE_TOKEN, true)

    override fun isNotified() = getBooleanPref(P_PUSH_ENABLED, false)

    override fun setNotificationEnabled(enabled: Boolean) = putBoolean(P_PUSH_ENABLED, enabled)

    /**
     * Also defaults to true, so the hint shows until
     * setShouldEnableHintForSpecialApplyButton(false) is stored.
     */
    fun shouldEnableHintForSpecialApplyButton() = getBooleanPref(P_HINT_FOR_SPECIAL_APPLY_BUTTON, true)

    fun setShouldEnableHintForSpecialApplyButton(value: Boolean) =
        putBoolean(P_HINT_FOR_SPECIAL_APPLY_BUTTON, value)

    fun setShouldCountryConfirmationMessageAppear(value: Boolean) =
        putBoolean(P_COUNTRY_CONFIRMATION_MESSAGE, value)

    fun setDiscoverTabHasContent(hasContent: Boolean) = putBoolean(P_DISCOVER_TAB_HAS_CONTENT, hasContent)

    /**
     * Defaults to false until setDiscoverTabHasContent(true) has been stored.
     */
    fun hasDiscoverTabContent() = getBooleanPref(P_DISCOVER_TAB_HAS_CONTENT, false)

    /**
     * Only ever writes true; the flag returns to false only when the whole store is cleared.
     */
    fun setDiscoverTabContentViewed() = putBoolean(P_DISCOVER_TAB_CONTENT_VIEWED, true)

    fun isDiscoverTabContentViewed() = getBooleanPref(P_DISCOVER_TAB_CONTENT_VIEWED, false)

    /**
     * A fresh install reads false, because getRegistrationId falls back to an empty string.
     */
    fun hasFirebaseToken() = getRegistrationId().isNotEmpty()

    /**
     * Any non-empty stored string counts as having answers, whatever its content.
     */
    fun hasZenteToFormAnswers() =
        sharedPreferencesRepository.getString(P_SALARY_PLANNER_FORM_ANSWERS).isNotEmpty()

    /**
     * 0 means no expiry is stored. setTokenExpirationTime writes this key,
     * removeTokenExpirationTime clears it, and getTokenExpiresIn returns the same value.
     */
    override fun getExpiry(): Long = sharedPreferencesRepository.getLong(P_TOKEN_EXPIRATION_TIME, 0L)

    fun setTokenExpirationTime(time: Long) = sharedPreferencesRepository.putLong(P_TOKEN_EXPIRATION_TIME, time)

    /**
     * English is the fallback. getLanguageCode, getRegion and getLocale all return this value, and
     * setRegionFilter and setLocale write the same key.
     */
    override fun getLanguage(): String = getString(P_LANGUAGE, "en")

    fun setLanguage(language: String) = putString(P_LANGUAGE, language)

    /**
     * getAlertsKey returns this same value, so storing a new token also changes the alerts key.
     */
    override fun getRegistrationId(): String = getString(key = P_FIREBASE_TOKEN, defaultValue = "")

    override fun setRegistrationId(firebaseToken: String) = putString(P_FIREBASE_TOKEN, firebaseToken)

    fun setZenteToFormAnswers(value: String) =
        sharedPreferencesRepository.putString(P_SALARY_PLANNER_FORM_ANSWERS, value)

    fun getZenteToFormAnswers(): String =
        sharedPreferencesRepository.getString(P_SALARY_PLANNER_FORM_ANSWERS)

    fun setZenteToSurvey(value: String) =
        sharedPreferencesRepository.putString(P_SALARY_PLANNER_SURVEY, value)

    fun getZenteToSurvey(): String = sharedPreferencesRepository.getString(P_SALARY_PLANNER_SURVEY)

    /**
     * The interrupted step is stored apart from the survey string, so each can be set or read on
     * its own.
     */
    fun getZenteToSurveyInterruptedStep(): String =
        sharedPreferencesRepository.getString(P_SALARY_PLANNER_SURVEY_INTERRUPTED_STEP)

    fun setZenteToSurveyInterruptedStep(value: String) =
        sharedPreferencesRepository.putString(P_SALARY_PLANNER_SURVEY_INTERRUPTED_STEP, value)

    /**
     * Read through getSetting with no explicit default; no method in this class writes this key.
     */
    override fun getAdvertisingId(): String =
        getSetting(key = P_ADVERTISING_ID)

    fun setUserStatus(status: String) = sharedPreferencesRepository.putString(P_USER_STATUS, status)

    fun getUserStatus(): String = sharedPreferencesRepository.getString(P_USER_STATUS)

    /**
     * getMyProfilePref, getLostPasswordPref, getRegisterUserPref and getEnvironment read keys that
     * no typed setter here writes; an empty string means unset.
     */
    fun getMyProfilePref(): String = getString(P_MY_PROFILE, "")

    fun getLostPasswordPref(): String = getString(P_LOST_PASSWORD, "")

    fun getRegisterUserPref(): String = getString(P_REGISTER_USER, "")

    fun getEnvironment(): String = getString(P_ENVIRONMENT, "")

    fun setLocationPermissionAsked(asked: Boolean) {
        putBoolean(P_LOCATION_PERMISSION_ASKED, asked)
    }

    /**
     * When no source is stored, this returns the name string of the MAGIC_LINK login method.
     */
    fun getMagicLinkSource(): String =
        getString(key = P_MAGIC_LINK_SOURCE, defaultValue = MagicLinkRepository.LoginMethod.MAGIC_LINK.name)

    /**
     * Starts at 0 on a fresh install; setAppRatingSessionCount stores whatever count the caller
     * passes.
     */
    fun getAppRatingSessionCount(): Int = getIntPref(P_APP_RATING_SESSION_COUNT, 0)

    fun getLastTokenRefreshTimestamp(): Long = sharedPreferencesRepository.getLong(P_LAST_TOKEN_REFRESH, 0L)

    fun setAppRatingSessionCount(value: Int) = putIntPref(P_APP_RATING_SESSION_COUNT, value)

    /**
     * Returns 0 while no next request time has been stored.
     */
    fun getNextAppRatingRequestTimestamp(): Long = getLongPref(P_NEXT_ASK_FOR_APP_RATING_TIMESTAMP, 0L)

    fun setNextAppRatingRequestTimestamp(timestamp: Long) =
        putLongPref(P_NEXT_ASK_FOR_APP_RATING_TIMESTAMP, timestamp)

    override fun setLastPrompt(timestamp: Long) =
        sharedPreferencesRepository.putLong(P_UPDATE_SUGGESTION_LAST_PROMPT, timestamp)

    override fun getLastPrompt(): Long =
        sharedPreferencesRepository.getLong(P_UPDATE_SUGGESTION_LAST_PROMPT, 0L)

    /**
     * The caller supplies the fallback: with no stored host, hostOrDefault("x") returns "x", and a
     * stored host wins over any argument.
     */
    fun getHost(defaultValue: String) = getString(P_HOST, defaultValue)

    override fun hostOrDefault(defaultHost: String): String = getHost(defaultHost)

    override fun getLanguageCode(): String = getLanguage()

    /**
     * getCurrentCountry, getSettings, siteCode and getNotificationId all resolve to the stored or
     * default country.
     */
    override fun getCurrentCountry(): String = getCountry()

    override fun getSettings(): String = getCountry()

    override fun siteCode(): String = getCountry()

    /** Push alerts are kept per device, under its Firebase token. */
    override fun getAlertsKey(): String = getRegistrationId()

    /**
     * Returns the timestamp stored by createdAt, or 0 if none is stored or a non-positive value
     * cleared it.
     */
    override fun getTokenSaveTime(): Long = getLastTokenRefreshTimestamp()

    override fun getTokenExpiresIn(): Long = getExpiry()

    /**
     * Example: with nothing stored, getTokenRefreshOffset(60000) returns 60000; no method in this
     * class writes this key.
     */
    override fun getTokenRefreshOffset(defaultOffset: Long): Long = getLongPref(P_TOKEN_REFRESH_OFFSET, defaultOffset)

    /**
     * The alerts e-mail is one of the keys that clear() removes along with the session.
     */
    override fun getEmail(): String = getSetting(P_JOB_AGENT_ALERTS_EMAIL)

    override fun setEmail(email: String) = putString(P_JOB_AGENT_ALERTS_EMAIL, email)

    /**
     * These generic accessors are public, so callers can read and write any key on the same store;
     * many typed methods here are built on them.
     */
    override fun putString(key: String, value: String) = sharedPreferencesRepository.putString(key, value)

    override fun getString(key: String, defaultValue: String): String =
        sharedPreferencesRepository.getString(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) = sharedPreferencesRepository.putBoolean(key, value)

    override fun contains(key: String): Boolean = sharedPreferencesRepository.contains(key)

    override fun remove(key: String) = sharedPreferencesRepository.remove(key)

    override fun setCountry(country: String) = putString(key = P_COUNTRY, value = country)

    /**
     * The default is read from the app's string resources on each call, so it follows the resource
     * configuration until a country is stored.
     */
    override fun getCountry(): String {
        val default = application.getString(ResourceIds.sc_settings_default_country)
        return getString(key = P_COUNTRY, defaultValue = default)
    }

    fun setInstallId(installId: String) = putString(P_INSTALL_ID, installId)

    /**
     * getUuid reads this too, and when it is empty stores a random UUID under the same key.
     */
    override fun getInstallId(): String = getSetting(P_INSTALL_ID)

    /**
     * Calls the wrapper's getString without a default; the callers here treat an empty result as
     * unset, as isLoggedIn and getUuid do.
     */
    override fun getSetting(key: String): String = sharedPreferencesRepository.getString(key)

    fun getBooleanPref(key: String, defaultValue: Boolean): Boolean =
        sharedPreferencesRepository.getBoolean(key, defaultValue)

    private fun getIntPref(key: String, defaultValue: Int): Int =
        sharedPreferencesRepository.getInt(key, defaultValue)

    fun getLongPref(key: String, defaultValue: Long): Long =
        sharedPreferencesRepository.getLong(key, defaultValue)

    fun putLongPref(key: String, value: Long) = sharedPreferencesRepository.putLong(key, value)

    private fun putIntPref(key: String, value: Int) = sharedPreferencesRepository.putInt(key, value)

    /**
     * Its Nothing return type lets it sit on the right of ?: in both flag methods while
     * isFeatureEnabled still yields a Boolean.
     */
    private fun throwMissingFlag(featureConfig: FeatureFlag): Nothing =
        throw IllegalArgumentException("No runtimeFlag provided for feature ${featureConfig.name}")

    /** Onboarding is over once the first run has been marked done. */
    override fun isOnboarded(): Boolean = !isFirstRun()

    override fun getToken(): String = getSetting(P_TOKEN)

    override fun setToken(token: String) = putString(P_TOKEN, token)

    /**
     * Being logged in means only that a non-empty token is stored; clear() removes the token,
     * which makes this false.
     */
    override fun isLoggedIn(): Boolean = getToken().isNotEmpty()

    override fun getSessionId(): String = getSetting(P_SESSION_ID)

    override fun setSessionId(id: String) = putString(P_SESSION_ID, id)

    override fun getNotificationId(): String = getCountry()

    override fun getRegion(): String = getLanguage()

    override fun setRegionFilter(region: String) = setLanguage(region)

    override fun getLocale(): String = getLanguage()

    /**
     * Uses the same key as getLanguage but takes the caller's default instead of "en".
     */
    override fun getSavedLocale(defaultValue: String): String = getString(P_LANGUAGE, defaultValue)

    override fun setLocale(locale: String) = setLanguage(locale)

    override fun getUserName(): String = getSetting(P_USER_NAME)

    override fun setUserName(name: String) = putString(P_USER_NAME, name)

    /**
     * The account name and the user name share the P_USER_NAME key.
     */
    override fun getAccountName(): String = getUserName()

    override fun setAutoLogin(enabled: Boolean) = putBoolean(P_AUTO_LOGIN, enabled)

    /**
     * Defaults to false; clear() removes the key, so it reads false again afterwards.
     */
    override fun isRememberMe(): Boolean = getBooleanPref(P_REMEMBER_ME, false)

    override fun setRememberMe(remember: Boolean) = putBoolean(P_REMEMBER_ME, remember)

    /** A user status is stored once the server has told whether the e-mail is registered. */
    override fun isRegistered(): Boolean = getUserStatus().let { it.isNotEmpty() && it != "USER_NOT_EXISTS" }

    override fun getReferrer(): String = getSetting(P_REFERRER)

    override fun setReferrer(ref: String) = putString(P_REFERRER, ref)

    override fun setPushOptIn(optIn: Boolean) = putBoolean(P_PUSH_OPT_IN, optIn)

    /** The first read stores the current time, so the install time stays that of the first start. */
    override fun getInstallTime(): Long {
        // contains is checked rather than the value, so a stored 0 is kept. Example: a first call
        // at time T stores T, and every later call returns T until the store is wiped.
        if (!contains(P_INSTALL_TIME)) putLongPref(P_INSTALL_TIME, System.currentTimeMillis())
        return getLongPref(P_INSTALL_TIME, 0L)
    }

    /**
     * Returns 0 until setLastSync stores a time.
     */
    override fun getLastSync(): Long = getLongPref(P_LAST_SYNC, 0L)

    override fun setLastSync(now: Long) = putLongPref(P_LAST_SYNC, now)

    override fun setLastRun(now: Long) = putLongPref(P_LAST_RUN, now)

    /**
     * Defaults to false. clear() does not remove this key, so acceptance outlives the session.
     */
    override fun hasAcceptedTerms(): Boolean = getBooleanPref(P_TERMS_ACCEPTED, false)

    override fun setTermsAccepted(accepted: Boolean) = putBoolean(P_TERMS_ACCEPTED, accepted)

    override fun setAnalyticsOptIn(optIn: Boolean) = putBoolean(P_ANALYTICS_OPT_IN, optIn)

    override fun getSearchQuery(): String = getSetting(P_SEARCH_QUERY)

    override fun setSearchQuery(query: String) = putString(P_SEARCH_QUERY, query)

    override fun setDarkMode(enabled: Boolean) = putBoolean(P_DARK_MODE, enabled)

    /**
     * Defaults to false until setCached(true) is stored.
     */
    override fun isCached(): Boolean = getBooleanPref(P_CACHED, false)

    override fun setCached(cached: Boolean) = putBoolean(P_CACHED, cached)

    /**
     * Returns 0 while no font size is stored.
     */
    override fun getFontSize(): Int = getIntPref(P_FONT_SIZE, 0)

    override fun setFontSize(sizePx: Int) = putIntPref(P_FONT_SIZE, sizePx)

    /** The install id, made once on first use. */
    override fun getUuid(): String =
        getInstallId().ifEmpty { java.util.UUID.randomUUID().toString().also { setInstallId(it) } }

    /** Forgets the signed-in user's session; the install's own settings stay. */
    override fun clear() {
        // Keys outside this list stay in place, including country, language, install id,
        // registration token, feature flags, the token expiry and the last-refresh timestamp.
        listOf(P_TOKEN, P_SESSION_ID, P_USER_NAME, P_REMEMBER_ME, P_AUTO_LOGIN, P_JOB_AGENT_ALERTS_EMAIL, P_USER_STATUS)
            .forEach { remove(it) }
    }

    /** Forgets every stored preference. */
    override fun resetPreferences() = clearAll()

    /**
     * Delegates the full wipe to the wrapper. Afterwards isFirstRun is true again, getInstallTime
     * stores a new time on its next call, and getUuid makes a new id.
     */
    fun clearAll() = sharedPreferencesRepository.clearAll()
}
