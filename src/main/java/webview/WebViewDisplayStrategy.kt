/*
 * Loads HTML strings into the last attached web view and reports how each load ends through the
 * shared WebPageTracker. attach must come first: show does nothing while no view is attached. Each
 * show installs a new WebViewClient, so only the latest call's handlers and listener apply.
 */
package webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.web.WebUrlHandler
import com.stepstone.base.core.singlelisting.presentation.view.widget.webview.javascript.SCApplicationIntentsJavascriptInterface
import com.stepstone.base.core.ui.utils.webview.webclient.SCWebViewFullyLoadedHandler
import webpage.WebPageLoadingListener
import webpage.WebPageTracker

/**
 * Shows a job ad's HTML content in a web view: links the [urlHandler] can handle go to it, others
 * stay in the page; the page's JavaScript reaches the app through [javascriptInterface]. It outlives
 * the listing views, so [attach] binds it to each new web view.
 */
class WebViewDisplayStrategy(
    val pageTracker: WebPageTracker,
    private val javascriptInterface: SCApplicationIntentsJavascriptInterface
) {

    private var webView: WebView? = null

    fun attach(webView: WebView) {
        this.webView = webView
        // Binds the JavaScript bridge to each view passed in.
        javascriptInterface.attachTo(webView)
    }

    fun show(
        content: String,
        loadingListener: WebPageLoadingListener?,
        fullyLoadedHandler: SCWebViewFullyLoadedHandler?,
        urlHandler: WebUrlHandler?
    ) {
        val view = webView ?: return
        // Resets isLoaded and stores this load's listener before loading, so the finish or failure
        // below reaches this listener.
        pageTracker.onLoadStarted(loadingListener)
        view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // A null handler, or one that rejects the URL, leaves navigation to the web view
                // (false); a handled URL is consumed (true).
                if (urlHandler?.canHandle(url) == true) {
                    urlHandler.handle(view, url)
                    return true
                }
                return false
            }

            override fun onPageFinished(view: WebView, url: String?) {
                // With a fully-loaded handler, completion is reported only when the handler runs
                // the callback; without one, as soon as the page finishes.
                if (fullyLoadedHandler != null) {
                    fullyLoadedHandler.onPageFinished(view) { pageTracker.onLoadFinished() }
                } else {
                    pageTracker.onLoadFinished()
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Errors of subresources such as images are ignored; only a main-frame error marks
                // the load failed.
                if (request.isForMainFrame) pageTracker.onLoadFailed()
            }
        }
        // A null base URL and null history URL; the string is loaded as UTF-8 HTML.
        view.loadDataWithBaseURL(null, content, MIME_TYPE, ENCODING, null)
    }

    fun clear() {
        // Loads a blank page to drop the shown content; does nothing while no view is attached.
        webView?.loadUrl(BLANK_PAGE)
    }

    private companion object {
        const val MIME_TYPE = "text/html"
        const val ENCODING = "utf-8"
        const val BLANK_PAGE = "about:blank"
    }
}
