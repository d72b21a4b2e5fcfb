package app.repository

/**
 * Stored settings of this install that debug builds can override (host, site, country), plus the
 * token timing and the flags other features keep.
 */
interface DebugSettingsStore {
    fun getLanguageCode(): String
    fun getCurrentCountry(): String
    /** The country code of the current site, as the apply status and search mappers take it. */
    fun getSettings(): String
    fun siteCode(): String
    /** The host chosen in the debug settings, or [defaultHost] when none is chosen. */
    fun hostOrDefault(defaultHost: String): String
    fun getAlertsKey(): String
    fun putBoolean(key: String, value: Boolean)
    /** Milliseconds since the epoch at which the current token was stored. */
    fun getTokenSaveTime(): Long
    /** Seconds the current token stays valid after [getTokenSaveTime]. */
    fun getTokenExpiresIn(): Long
    /** Milliseconds before expiry at which the token is refreshed, [defaultOffset] unless set. */
    fun getTokenRefreshOffset(defaultOffset: Long): Long
}
