package com.stepstone.base.core.singlelisting.presentation.view.widget.webview.javascript

import android.annotation.SuppressLint
import android.webkit.WebView
import javascript.WebInterface

/** Lets the job ad's web content reach the app (apply, open links) through [webInterface]. */
class SCApplicationIntentsJavascriptInterface(private val webInterface: WebInterface) {

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    fun attachTo(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(webInterface, INTERFACE_NAME)
    }

    companion object {
        const val INTERFACE_NAME = "PLNativeBridge_AndroidWebAppInterfaceDefault"
    }
}
