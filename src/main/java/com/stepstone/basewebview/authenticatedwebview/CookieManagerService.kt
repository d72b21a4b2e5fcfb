package com.stepstone.basewebview.authenticatedwebview

/** Keeps the session cookies of the web views and the app's stored tokens in step. */
interface CookieManagerService {

    /** Takes the session cookies the page at url has set and stores them as the app's tokens. */
    suspend fun storeCookies(url: String?)

    /** Refreshes the tokens or reloads the cookies when due, or always when forced. */
    suspend fun refreshCookies(onLogoutJourneyPoint: String?, shouldForceRefresh: Boolean)

    /** Brings the session cookies of the page at url up to date, refreshing them when due. */
    suspend fun syncCookies(url: String) = refreshCookies(onLogoutJourneyPoint = null, shouldForceRefresh = false)

    /** Ends any authorisation this service had started. */
    fun reset()

    open class CookieException(cause: Throwable) : Exception(cause)

    class RefreshTokensException(cause: Throwable) : CookieException(cause)

    class AuthorisationException(cause: Throwable) : Exception(cause)
}
