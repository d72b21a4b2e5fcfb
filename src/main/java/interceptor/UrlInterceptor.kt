package interceptor

import android.webkit.WebView

/** May take over a link of a web page; true when it did, so the web view doesn't load it. */
interface UrlInterceptor {

    fun intercept(view: WebView, url: String): Boolean
}
