package com.stepstone.base.network.error

import app.repository.ErrorReporter
import com.android.volley.VolleyError
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import javax.inject.Singleton
import timber.log.Timber
import toothpick.InjectConstructor

/**
 * Renewing the tokens failed without the session being refused: a 400 answer means the server no
 * longer takes the stored refresh token; it is reported with the journey point of the renewal.
 */
@Singleton
@InjectConstructor
class SCTokenRefreshBadRequestResultInterceptor(
    private val errorReporter: ErrorReporter
) {

    fun handle(reason: Throwable?, journeyPoint: String) {
        val badRequest = generateSequence(reason) { it.cause }.take(MAX_CAUSES)
            .any { (it as? VolleyError)?.networkResponse?.statusCode == HTTP_BAD_REQUEST }
        if (!badRequest) return
        Timber.w(reason, "Token refresh refused as bad request at %s", journeyPoint)
        errorReporter.reportError("Token refresh refused as bad request at $journeyPoint")
    }

    private companion object {
        const val MAX_CAUSES = 10
    }
}
