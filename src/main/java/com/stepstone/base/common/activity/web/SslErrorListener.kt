package com.stepstone.base.common.activity.web

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView

/** Decides whether a page with a certificate error may still load. */
interface SslErrorListener {

    /** True: the page loads despite the error; false: loading is cancelled. */
    fun onSslError(view: WebView, handler: SslErrorHandler, error: SslError?): Boolean
}
