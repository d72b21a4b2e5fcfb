/*
 * Adds the provider's auth header to every outgoing request before passing it down the chain.
 */
package app.network.interceptors

import com.stepstone.base.util.SCAuthHeaderProvider
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(private val authHeaderProvider: SCAuthHeaderProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a header of the same name already on the
        // request stays alongside it.
        return chain.proceed(chain.request().newBuilder()
                .addHeader(authHeaderProvider.authHeaderName, authHeaderProvider.authHeaderValue)
                .build())
    }
}
