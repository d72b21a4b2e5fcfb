package app.cookies

import okhttp3.Cookie as w_2

/**
 * Public listener that receives a batch of cookies at once.
 */
interface CookieReceiver {
    fun onCookiesReceived(cookies: List<w_2>)
}
