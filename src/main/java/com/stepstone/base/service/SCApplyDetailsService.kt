package com.stepstone.base.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.stepstone.base.core.ui.utils.webview.SCWebView

/**
 * Keeps the web views of the apply forms: one per screen (its context) that asked for one, loading
 * the apply page with the headers it was given, until that screen unregisters it.
 */
class SCApplyDetailsService : Service() {

    private val binder = Binder()

    override fun onBind(intent: Intent?): IBinder = binder

    inner class Binder : android.os.Binder() {

        private val webViews = mutableMapOf<Context, SCWebView>()

        @SuppressLint("SetJavaScriptEnabled")
        fun createWebView(context: Context, url: String, headers: Map<String, String>): SCWebView =
            webViews.getOrPut(context) {
                SCWebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    loadUrl(url, headers)
                }
            }

        fun unregister(context: Context) {
            webViews.remove(context)?.destroy()
        }
    }
}
