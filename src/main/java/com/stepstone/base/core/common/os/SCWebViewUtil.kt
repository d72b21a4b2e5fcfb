package com.stepstone.base.core.common.os

import android.webkit.CookieManager
import android.webkit.WebStorage
import toothpick.InjectConstructor

/**
 * Cookies and stored data that the app's WebViews share.
 */
@InjectConstructor
class SCWebViewUtil {

    /**
     * Removes every WebView cookie and the web storage, so no session survives a logout.
     */
    fun clearData() {
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            flush()
        }
        WebStorage.getInstance().deleteAllData()
    }

    /**
     * Each entry is one "name=value; attributes" cookie for the domain.
     */
    fun setCookies(domain: String, cookies: List<String>) {
        val cookieManager = CookieManager.getInstance()
        cookies.forEach { cookieManager.setCookie(domain, it) }
        cookieManager.flush()
    }

    companion object {

        /**
         * The "name=value; name=value" header of the cookies for the URL, or null when it has none.
         */
        @JvmStatic
        fun getCookies(url: String): String? = CookieManager.getInstance().getCookie(url)
    }
}
