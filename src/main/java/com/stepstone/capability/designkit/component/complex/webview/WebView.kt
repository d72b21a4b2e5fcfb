/*
 * Builds a configured Android WebView through the Factory's createWebView. It sets a full-size
 * layout and nested scrolling, enables JavaScript and DOM storage, and exposes one JsInterface
 * under two bridge names. It also attaches the page, chrome and download clients, each built from
 * the caller's delegates. A single download listener is handed to the web client and also set as
 * the view's download listener, and it loads URLs built by the JsInterface back into this view
 * through UrlLoader. The view drops multi-touch gestures and reports tap callbacks as handled.
 */
package com.stepstone.capability.designkit.component.complex.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.view.NestedScrollingChild

import kotlin.text.Regex

import app.drawable2.DebugFlags

import delegate.EventDelegate
import delegate.FileChooserDelegate
import delegate.FileDownloadDelegate
import delegate.JavaBridgeMessageReceivedDelegate
import delegate.JsonParseExceptionTrackingDelegate
import delegate.OnPageFinishedDelegate
import delegate.OnPageStartedDelegate
import delegate.OpenExternalUrlDelegate
import delegate.OpenInNewTabDelegate
import delegate.OpenWebViewErrorDelegate

import client.DesignWebViewClient
import client.FileDownloadListener
import client.FileNameProvider
import client.WebChromeClientImpl

import bridge.JsInterface

@SuppressLint("SetJavaScriptEnabled")
class WebView(
    context: Context,
    attrsSet: AttributeSet? = null
) : android.webkit.WebView(context, attrsSet), NestedScrollingChild, GestureDetector.OnDoubleTapListener {
    companion object Factory {
        // Loads the URL built by the JavaScript interface into the given view.
        private class UrlLoader(private val view: WebView, private val jsInterface: JsInterface) : (String, String?) -> Unit {
            /**
             * mimeType may be null and is passed to buildUrl unchanged.
             */
            override fun invoke(url: String, mimeType: String?) {
                view.loadUrl(jsInterface.buildUrl(url, mimeType))
            }
        }

        private fun configureLayout(view: WebView) {
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Lets scrolling inside the page be coordinated with a nested-scrolling parent.
            view.isNestedScrollingEnabled = true
        }

        @SuppressLint("SetJavaScriptEnabled")
        private fun configureSettings(view: WebView, userAgentSuffix: String?) {
            view.settings.run {
                // Together with javaScriptCanOpenWindowsAutomatically, this lets pages request new
                // windows, which go to the chrome client that holds openInNewTabDelegate.
                setSupportMultipleWindows(true)
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportZoom(false)
                builtInZoomControls = false
                displayZoomControls = false
                javaScriptCanOpenWindowsAutomatically = true
                javaScriptEnabled = true
                // Content provider URLs cannot be loaded in this view.
                allowContentAccess = false
                domStorageEnabled = true

                // A null suffix keeps the default user agent; otherwise the suffix is appended
                // with no separator, so it must carry its own leading space.
                userAgentSuffix?.let {
                    userAgentString += it
                }
            }
        }

        private fun addWebViewInterface(view: WebView, jsInterface: JsInterface) {
            view.addJavascriptInterface(jsInterface, "WebViewInterface")
        }

        private fun addPLNativeBridge(view: WebView, jsInterface: JsInterface) {
            view.addJavascriptInterface(jsInterface, "PLNativeBridge_AndroidWebAppInterfaceDefault")
        }

        fun createWebView(
            context: Context,
            overrideLinks: Boolean,
            openExternalUrlDelegate: OpenExternalUrlDelegate,
            openInNewTabDelegate: OpenInNewTabDelegate,
            supportedExternalUrls: List<Regex>,
            jsonParseExceptionTrackingDelegate: JsonParseExceptionTrackingDelegate,
            eventDelegate: EventDelegate,
            javaBridgeMessageReceivedDelegate: JavaBridgeMessageReceivedDelegate,
            fileChooserDelegate: FileChooserDelegate,
            fileDownloadDelegate: FileDownloadDelegate,
            openWebViewErrorDelegate: OpenWebViewErrorDelegate,
            onPageStartedDelegate: OnPageStartedDelegate,
            onPageFinishedDelegate: OnPageFinishedDelegate,
            userAgentSuffix: String?,
            handleErrors: Boolean,
            supportOfflineDisplaying: Boolean,
        ): WebView = WebView(context).apply {
            configureLayout(this)
            configureSettings(this, userAgentSuffix)

            // One instance is shared by the URL loader and both bridge names, so callbacks from
            // any of them reach the same delegates.
            val jsInterface = JsInterface(
                eventDelegate, fileDownloadDelegate,
                jsonParseExceptionTrackingDelegate, javaBridgeMessageReceivedDelegate
            )

            val downloadListener = FileDownloadListener(
                context,
                FileNameProvider(),
                fileDownloadDelegate,
                UrlLoader(this, jsInterface)
            )

            webViewClient = DesignWebViewClient(
                openExternalUrlDelegate,
                openWebViewErrorDelegate,
                onPageStartedDelegate,
                onPageFinishedDelegate,
                downloadListener,
                overrideLinks,
                supportedExternalUrls,
                handleErrors = handleErrors,
                supportOfflineDisplaying = supportOfflineDisplaying
            )

            webChromeClient = WebChromeClientImpl(
                fileChooserDelegate,
                openInNewTabDelegate,
            )

            // Downloads started by the page go to the same listener the web client holds.
            setDownloadListener(downloadListener)

            // Both names expose the same object, so pages using either name reach the same
            // handlers.
            addPLNativeBridge(this, jsInterface)
            addWebViewInterface(this, jsInterface)

            // setWebContentsDebuggingEnabled is static, so in non-release builds it turns on
            // remote debugging for every WebView in the process.
            if (!DebugFlags.isReleaseBuild) {
                setWebContentsDebuggingEnabled(true)
            }
        }
    }

    // Multi-touch events are consumed without being passed on.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (event.pointerCount > 1) true else super.onTouchEvent(event)
    }

    /**
     * These listener callbacks report every tap as consumed, and they run only when a
     * GestureDetector uses this view as its double-tap listener.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return true
    }
}
