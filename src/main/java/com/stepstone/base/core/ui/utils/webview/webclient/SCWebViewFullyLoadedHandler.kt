package com.stepstone.base.core.ui.utils.webview.webclient

import android.webkit.WebView
import toothpick.InjectConstructor

/**
 * onPageFinished comes before a web view has laid out its content. This waits until the content has
 * a height, checking once per frame for up to [MAX_CHECKS] frames, then tells [onFullyLoaded].
 */
@InjectConstructor
class SCWebViewFullyLoadedHandler {

    fun onPageFinished(webView: WebView, onFullyLoaded: () -> Unit) {
        check(webView, onFullyLoaded, 0)
    }

    private fun check(webView: WebView, onFullyLoaded: () -> Unit, attempt: Int) {
        if (webView.contentHeight > 0 || attempt >= MAX_CHECKS) {
            onFullyLoaded()
        } else {
            webView.postOnAnimation { check(webView, onFullyLoaded, attempt + 1) }
        }
    }

    private companion object {
        const val MAX_CHECKS = 30
    }
}
