/*
 * Adds a lang query parameter, taken from the language provider, to any request whose URL contains
 * "domains". Every other request is passed on unchanged.
 */
package app.network.interceptors

import com.stepstone.feature.salaryplanner.data.network.interceptor.SCAnswersLanguageProvider
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class LanguageInterceptor(private val languageProvider: SCAnswersLanguageProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (request.isDomainsRequest()) {
            chain.proceedWithLanguage(request)
        } else {
            chain.proceed(request)
        }
    }

    /**
     * A plain substring test: any URL containing "domains" matches.
     */
    private fun Request.isDomainsRequest() =
        url.toString().contains(DOMAINS_PARAM)

    /**
     * Only the URL is swapped; the method, headers and body are carried over from the original
     * request by newBuilder.
     */
    private fun Interceptor.Chain.proceedWithLanguage(request: Request): Response {
        val url = request.buildLanguageUrl()
        return proceed(
            request.newBuilder()
                .url(url)
                .build()
        )
    }

    /**
     * addQueryParameter appends, so a URL that already has lang gains a second one. For example,
     * .../domains?x=1 becomes .../domains?x=1&lang=<language>.
     */
    private fun Request.buildLanguageUrl(): HttpUrl {
        // The provider is asked again on every matching request, so a changed language applies
        // from the next call on.
        val language = languageProvider.language
        return url.newBuilder()
            .addQueryParameter(LANG_PARAM, language)
            .build()
    }

    companion object {
        private const val LANG_PARAM = "lang"
        private const val DOMAINS_PARAM = "domains"
    }
}
