/*
 * Sets User-Agent on every request from the provider's value. header() replaces any existing
 * User-Agent, unlike addHeader in AuthHeaderInterceptor.
 */
package app.network.interceptors

import com.stepstone.base.util.volley.SCHttpRequestUserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgentProvider: SCHttpRequestUserAgentProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder()
                .header("User-Agent", userAgentProvider.getUserAgent())
                .build())
    }
}
