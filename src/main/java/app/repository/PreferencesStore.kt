/*
 * Declares a synchronous key-value preference store. It has typed getters and setters for session,
 * account, locale, sync and consent values, plus generic String and Boolean access by key. Time
 * values such as the last sync, the last prompt and the install time are Longs.
 */
package app.repository

import app.features.FeatureFlag

interface PreferencesStore {
    fun isOnboarded(): Boolean
    fun setFirstRun(firstRun: Boolean)
    fun getToken(): String
    fun getAdvertisingId(): String
    fun getSessionId(): String
    /**
     * FeatureFlag Booleans can be read and written here, as in ExperimentConfigStore.
     */
    fun isFeatureEnabled(featureConfig: FeatureFlag): Boolean
    fun getLastPrompt(): Long
    fun setFeatureEnabled(featureId: FeatureFlag, enabled: Boolean)
    fun getRegion(): String
    fun getNotificationId(): String
    /**
     * getSavedLocale takes a fallback String, unlike getLocale.
     */
    fun getSavedLocale(defaultValue: String): String
    fun getExpiry(): Long
    fun getAccountName(): String
    fun setAutoLogin(enabled: Boolean)
    fun clear()
    fun isRegistered(): Boolean
    fun setReferrer(ref: String)
    fun isNotified(): Boolean
    fun getRegistrationId(): String
    fun setPushOptIn(optIn: Boolean)
    fun getInstallTime(): Long
    fun getEmail(): String
    fun getLastSync(): Long
    fun hasAcceptedTerms(): Boolean
    fun setAnalyticsOptIn(optIn: Boolean)
    fun getInstallId(): String
    fun setSessionId(id: String)
    fun setSearchQuery(query: String)
    fun setNotificationEnabled(enabled: Boolean)
    fun setDarkMode(enabled: Boolean)
    fun isLoggedIn(): Boolean
    /**
     * getString takes an explicit defaultValue, and getSetting does not.
     */
    fun getSetting(key: String): String
    fun setEmail(email: String)
    /**
     * Only String and Boolean values can be written by key, and there is no keyed Boolean getter.
     */
    fun putBoolean(key: String, value: Boolean)
    fun contains(key: String): Boolean
    fun getUserName(): String
    fun isCached(): Boolean
    fun getCountry(): String
    fun getReferrer(): String
    /**
     * Despite its name, createdAt takes a Long and returns nothing, so it acts as a setter.
     */
    fun createdAt(now: Long)
    fun setLocale(locale: String)
    fun setFontSize(sizePx: Int)
    fun setCached(cached: Boolean)
    fun isFirstRun(): Boolean
    fun getSearchQuery(): String
    fun resetPreferences()
    fun getUuid(): String
    fun setLastSync(now: Long)
    fun setToken(token: String)
    fun getString(key: String, defaultValue: String): String
    fun getLocale(): String
    fun getLanguage(): String
    fun setUserName(name: String)
    fun setRegionFilter(region: String)
    fun setRegistrationId(id: String)
    fun getFontSize(): Int
    fun setTermsAccepted(accepted: Boolean)
    fun setCountry(country: String)
    fun remove(key: String)
    fun isRememberMe(): Boolean
    fun setLastPrompt(now: Long)
    fun setRememberMe(remember: Boolean)
    fun setLastRun(now: Long)
    fun putString(key: String, value: String)
}
