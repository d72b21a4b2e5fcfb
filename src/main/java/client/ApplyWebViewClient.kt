package client

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.stepstone.base.common.activity.web.SslErrorListener
import interceptor.UrlInterceptor

/**
 * The web client of the apply forms: the interceptors may take a link over first, finished pages
 * are reported to the page listener, and the ssl error listener decides whether a page with a
 * certificate error may load.
 */
class ApplyWebViewClient(
    private val pageListener: WebViewPageListener,
    private val urlInterceptors: Array<UrlInterceptor>,
    private val sslErrorListener: SslErrorListener
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        shouldOverrideUrlLoading(view, request.url.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        urlInterceptors.any { it.intercept(view, url) }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        pageListener.onPageFinished(url)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError?) {
        if (sslErrorListener.onSslError(view, handler, error)) handler.proceed() else handler.cancel()
    }
}
