package interceptor

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebView

/** Web links stay in the web view; any other link (mail, phone, app) is handed to the app that opens it. */
class DefaultUrlInterceptor : UrlInterceptor {

    override fun intercept(view: WebView, url: String): Boolean {
        if (URLUtil.isNetworkUrl(url)) return false
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No app opens this link: it is dropped.
        }
        return true
    }
}
