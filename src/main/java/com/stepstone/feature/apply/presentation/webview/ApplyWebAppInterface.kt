/*
 * Receives messages from the web apply page through JavaScript interface methods and forwards them
 * to the callbacks set with setCallbacks. The one-argument method delegates to the two-argument
 * one. That method posts the dispatch to the UI thread, because JavaScript interface calls arrive
 * on a background thread.
 */
package com.stepstone.feature.apply.presentation.webview

import android.webkit.JavascriptInterface
import bridge.BaseNativeBridge
import callbacks.ApplyWebViewCallbacks
import callbacks.ApplyWebViewNavigation
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.basewebview.model.WebViewEventName
import toothpick.InjectConstructor

/**
 * What the web apply page calls through the app's JavaScript bridge: each one-way message is
 * handed, on the UI thread, to the apply form's callbacks.
 */
@InjectConstructor
class ApplyWebAppInterface(activity: SCActivity) : BaseNativeBridge(activity) {

    /**
     * Both stay null until their setters run. A message that arrives before setCallbacks is
     * dropped by the safe call.
     */
    private var navigation: ApplyWebViewNavigation? = null
    private var callbacks: ApplyWebViewCallbacks? = null

    fun setNavigation(navigation: ApplyWebViewNavigation) {
        this.navigation = navigation
    }

    fun setCallbacks(callbacks: ApplyWebViewCallbacks) {
        this.callbacks = callbacks
    }

    @JavascriptInterface
    override fun handleOneWayTextMessage(content: String) {
        handleOneWayTextMessage(content, null)
    }

    @JavascriptInterface
    override fun handleOneWayTextMessage(content: String, data: String?) {
        activity.runOnUiThread {
            // Only the two named events are acted on, and any other content is ignored.
            // APPLY_ENDED passes the page's data on, while APPLY_NOW_SUCCEEDED reports completion
            // with null arguments.
            when (content) {
                WebViewEventName.APPLY_ENDED.value -> callbacks?.onApplySubmitted(data)
                WebViewEventName.APPLY_NOW_SUCCEEDED.value -> callbacks?.onApplyCompleted(null, null)
            }
        }
    }
}
