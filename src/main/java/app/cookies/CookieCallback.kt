package app.cookies

import okhttp3.Cookie as w_2

/**
 * Internal listener with the same signature as CookieReceiver.
 */
internal interface CookieCallback {
    fun onCookiesReceived(cookies: List<w_2>)
}
