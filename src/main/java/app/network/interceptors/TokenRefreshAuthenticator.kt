/*
 * When OkHttp hands over an authentication challenge, this waits for a token refresh and then
 * retries the failed request with the current auth header. If the refresh throws a
 * RuntimeException, it logs the message and returns null, so no retry is made.
 */
package app.network.interceptors

import com.stepstone.base.network.manager.oauth.SCRefreshTokenExecutor
import com.stepstone.base.util.SCAuthHeaderProvider
import app.logging.Logger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenRefreshAuthenticator(
    private val refreshTokenExecutor: SCRefreshTokenExecutor,
    private val authHeaderProvider: SCAuthHeaderProvider
) : Authenticator {
    /**
     * OkHttp sends the returned request as the retry; returning null stops the retry and leaves
     * the caller with the failing response.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        try {
            // Blocks on get() until the refresh completes, so the header read below reflects the
            // refreshed token.
            refreshTokenExecutor.refresh().get()
        } catch (e: RuntimeException) {
            Logger.error("Couldn't refresh token: ${e.message}")
            return null
        }
        // The retry is the failed request, signed with the refreshed token.
        return response.request.newBuilder()
                .header(authHeaderProvider.authHeaderName, authHeaderProvider.authHeaderValue)
                .build()
    }
}
