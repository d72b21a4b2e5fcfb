package app.network.interceptors

import com.stepstone.base.network.manager.oauth.SCRefreshTokenExecutor
import app.logging.Logger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenRefreshAuthenticator(private val refreshTokenExecutor: SCRefreshTokenExecutor) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        try {
            // Only RuntimeException is caught; any other throwable propagates out of authenticate.
            refreshTokenExecutor.refresh().get()
        } catch (e: RuntimeException) {
            Logger.error("Couldn't refresh token: ${e.message}")
            // Null tells OkHttp not to retry, so the caller receives the failed response.
            return null
        }
        // The retry is an unchanged rebuild of the failed request.
        return response.request.newBuilder()
                .build()
    }
}
