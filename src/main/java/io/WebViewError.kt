package io

/**
 * Why a web view failed to load a page: no connection, an error worth retrying (timeouts, server
 * errors), or any other error. Carries what the web view reported.
 */
sealed class WebViewError(val url: String?, val errorCode: Int, val description: String?) {

    class NoConnection(url: String?, errorCode: Int, description: String?) : WebViewError(url, errorCode, description)

    class OtherRetry(url: String?, errorCode: Int, description: String?) : WebViewError(url, errorCode, description)

    class Other(url: String?, errorCode: Int, description: String?) : WebViewError(url, errorCode, description)
}
