/*
 * Routes the web view's link clicks and load errors to delegates and keeps a small offline state
 * between callbacks. shouldOverrideUrlLoading picks, for each link, a download, an external open
 * or loading in the view. onReceivedError may switch the view to cache-only and reload, recording
 * the previous cache mode and the url. onPageStarted puts that mode back once a page with another
 * url starts. Page start and finish are passed on unchanged.
 */
package client

import android.graphics.Bitmap
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import delegate.OnPageFinishedDelegate
import delegate.OnPageStartedDelegate
import delegate.OpenExternalUrlDelegate
import delegate.OpenWebViewErrorDelegate

/**
 * The design kit web view's client. Links matching [supportedExternalUrls], links of other schemes
 * than http(s) and, with [overrideLinks], every link leave the web view through
 * [openExternalUrlDelegate]; "blob:" links go to the [downloadListener]. With [handleErrors] a page
 * that fails to load is reported; with [supportOfflineDisplaying] a page that fails for want of a
 * connection is first shown from the cache.
 */
class DesignWebViewClient(
    private val openExternalUrlDelegate: OpenExternalUrlDelegate,
    private val openWebViewErrorDelegate: OpenWebViewErrorDelegate,
    private val onPageStartedDelegate: OnPageStartedDelegate,
    private val onPageFinishedDelegate: OnPageFinishedDelegate,
    private val downloadListener: DownloadListener,
    private val overrideLinks: Boolean,
    private val supportedExternalUrls: List<Regex>,
    private val handleErrors: Boolean,
    private val supportOfflineDisplaying: Boolean
) : WebViewClient() {

    /**
     * The cache mode in force before an offline reload; non-null only while the cache-only mode
     * set by onReceivedError is active.
     */
    private var cacheModeBeforeOffline: Int? = null
    /**
     * The url reloaded from the cache; while that url starts loading, the cache-only mode is kept.
     */
    private var offlineUrl: String? = null

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return when {
            // The blob check comes first, so a blob link never reaches the external branch, even
            // with overrideLinks; no content disposition or mime type is known here, and the
            // length is passed as 0.
            url.startsWith(BLOB_SCHEME) -> {
                downloadListener.onDownloadStart(url, view.settings.userAgentString, null, null, 0)
                true
            }

            // Example: with overrideLinks false and no matching pattern, a "mailto:" link has a
            // scheme outside WEB_SCHEMES, so it opens externally, while an https link stays in the
            // view. A url with no scheme gives a null scheme, which is also not in the set.
            overrideLinks || supportedExternalUrls.any { it.matches(url) } || request.url.scheme !in WEB_SCHEMES -> {
                openExternalUrlDelegate.openExternalUrl(url)
                true
            }

            else -> false
        }
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Any other page starting ends the offline display: the saved mode is restored and both
        // fields are cleared.
        if (url != offlineUrl) cacheModeBeforeOffline?.let {
            view.settings.cacheMode = it
            cacheModeBeforeOffline = null
            offlineUrl = null
        }
        onPageStartedDelegate.onPageStarted(url)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        onPageFinishedDelegate.onPageFinished(url)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Failing subresources such as images or scripts are ignored; only a failing main page
        // counts.
        if (!request.isForMainFrame) return
        // Only failed host lookups and failed connections count as being offline.
        val offline = error.errorCode == ERROR_HOST_LOOKUP || error.errorCode == ERROR_CONNECT
        // The cache-only check stops a reload loop: if the cached reload fails too, the mode is
        // already LOAD_CACHE_ONLY, so the error branch is taken instead.
        if (supportOfflineDisplaying && offline && view.settings.cacheMode != WebSettings.LOAD_CACHE_ONLY) {
            cacheModeBeforeOffline = view.settings.cacheMode
            offlineUrl = request.url.toString()
            view.settings.cacheMode = WebSettings.LOAD_CACHE_ONLY
            view.loadUrl(request.url.toString())
        } else if (handleErrors) {
            openWebViewErrorDelegate.onWebViewError(request.url.toString())
        }
    }

    private companion object {
        const val BLOB_SCHEME = "blob:"
        val WEB_SCHEMES = setOf("http", "https")
    }
}
