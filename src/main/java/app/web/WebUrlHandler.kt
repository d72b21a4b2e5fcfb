package app.web

import android.webkit.WebView

/** Takes over a link clicked in a web view when it [canHandle] the link's url, opening it in the app. */
interface WebUrlHandler {
    fun canHandle(url: String): Boolean
    fun handle(webView: WebView, url: String)
}
