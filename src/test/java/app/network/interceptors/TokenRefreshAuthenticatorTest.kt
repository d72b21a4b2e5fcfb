package app.network.interceptors

import com.stepstone.base.util.SCAuthHeaderProvider
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.network.manager.oauth.SCRefreshTokenExecutor
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J42: a call the backend refuses for an expired token is retried, once the tokens are refreshed, with the new token. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshAuthenticatorTest {

    @get:Rule
    val online = OnlineBackendRule()

    @Test
    fun refusedCallIsRetriedWithTheRefreshedToken() {
        online.logIn()
        val expired = ScopedInjector.getInstance(SCSessionUtil::class.java).accessToken
        online.backend.expireAccessTokens()
        val headers = ScopedInjector.get(SCAuthHeaderProvider::class.java)
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor(headers))
            .authenticator(TokenRefreshAuthenticator(ScopedInjector.get(SCRefreshTokenExecutor::class.java), headers))
            .build()

        // The refresh binds the login service through the main looper, which this thread keeps running.
        val call = Executors.newSingleThreadExecutor().submit<Pair<Int, String?>> {
            client.newCall(Request.Builder().url(online.backend.baseUrl() + "users/profile").build()).execute()
                .use { it.code to it.request.header("Authorization") }
        }
        waitFor { call.isDone }

        assertEquals(200, call.get().first)
        assertNotEquals("Bearer $expired", call.get().second)
    }
}
