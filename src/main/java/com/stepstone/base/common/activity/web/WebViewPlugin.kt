package com.stepstone.base.common.activity.web

import android.webkit.WebView

/** Handles links the web view should not load itself. */
interface WebViewPlugin {

    /** True when the plugin has handled the url and the web view must not load it. */
    fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean
}
