/*
 * Both shouldOverrideUrlLoading variants end in the same plugin check, whichever one the web view
 * calls. The page callbacks run super before they notify the listener.
 */
package com.stepstone.base.common.activity.web

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Lets the plugins handle links first, reports page loads to the navigation listener and asks the
 * ssl error listener whether a page with a certificate error may load.
 */
class SCWebViewClient(
    private val navigationListener: WebViewNavigationListener,
    private val plugins: Array<WebViewPlugin>,
    private val sslErrorListener: SslErrorListener
) : WebViewClient() {

    /**
     * The request is reduced to its url string and handed to the string variant.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        shouldOverrideUrlLoading(view, request.url.toString())

    /**
     * Plugins are asked in array order, and any stops at the first that returns true. With no
     * plugins, the web view loads every url itself.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        plugins.any { it.shouldOverrideUrlLoading(view, url) }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        navigationListener.onPageStarted(view, url, favicon)
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        super.onPageCommitVisible(view, url)
        // Reported when the new page's content first becomes visible, not when it finishes
        // loading.
        navigationListener.onPageLoadStarted(url)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError?) {
        // Exactly one of proceed or cancel is called, so the load never stays pending.
        if (sslErrorListener.onSslError(view, handler, error)) handler.proceed() else handler.cancel()
    }
}
