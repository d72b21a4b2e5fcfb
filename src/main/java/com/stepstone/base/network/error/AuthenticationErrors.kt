package com.stepstone.base.network.error

import com.android.volley.AuthFailureError
import com.android.volley.VolleyError
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

/**
 * Whether the error (or one of its causes) is the server refusing the session: Volley reports
 * 401 and 403 answers as [AuthFailureError].
 */
internal fun Throwable.isAuthenticationError(): Boolean =
    generateSequence(this) { it.cause }.take(MAX_CAUSES).any {
        it is AuthenticationFailure || it is AuthFailureError ||
            (it is VolleyError && it.networkResponse?.statusCode == HTTP_UNAUTHORIZED)
    }

/** The error as an [AuthenticationFailure] labelled with [source] when it is one; else unchanged. */
internal fun Throwable.withAuthenticationSource(source: String): Throwable = when {
    this is AuthenticationFailure -> this
    isAuthenticationError() -> AuthenticationFailure(AuthenticationContext(source, this))
    else -> this
}

private const val MAX_CAUSES = 10
