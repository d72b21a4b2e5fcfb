/*
 * Public interface that receives the same kind of OkHttp cookie list.
 */
package app.cookies

import okhttp3.Cookie

interface CookieReceiver {
    fun onCookiesReceived(cookies: List<Cookie>)
}
