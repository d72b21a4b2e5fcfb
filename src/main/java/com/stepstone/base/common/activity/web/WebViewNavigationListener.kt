package com.stepstone.base.common.activity.web

import android.graphics.Bitmap
import android.webkit.WebView

/** Told when the web view starts loading a page and when the new page begins to show. */
interface WebViewNavigationListener {

    fun onPageStarted(view: WebView, url: String, favicon: Bitmap?)

    fun onPageLoadStarted(url: String)
}
