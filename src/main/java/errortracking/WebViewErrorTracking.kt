package errortracking

import io.WebViewError

/**
 * The tracking parameters of a web view error: its kind, code, description and the url that
 * failed; a null description or url is left out.
 */
fun WebViewError.toTrackingParameters(): List<Pair<String, String>> {
    val type = when (this) {
        is WebViewError.NoConnection -> "noConnection"
        is WebViewError.OtherRetry -> "otherRetry"
        is WebViewError.Other -> "other"
    }
    return listOfNotNull(
        "webViewErrorType" to type,
        "webViewErrorCode" to errorCode.toString(),
        description?.let { "webViewErrorDescription" to it },
        url?.let { "webViewErrorUrl" to it }
    )
}
