/*
 * Internal callback that is handed a list of OkHttp cookies.
 */
package app.cookies

import okhttp3.Cookie

internal interface CookieCallback {
    fun onCookiesReceived(cookies: List<Cookie>)
}
