package webview

import android.webkit.CookieManager

/** Reads the WebView's cookies. */
object CookieManagerUtils {

    /** The cookies the [cookieManager] holds for [url], by name; empty when it has none. */
    fun getCookies(cookieManager: CookieManager, url: String?): Map<String, String> =
        url?.let { cookieManager.getCookie(it) }.orEmpty()
            .split(";")
            .map { it.trim() }
            .filter { it.contains('=') }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
}
