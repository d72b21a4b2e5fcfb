package com.stepstone.base.util

import android.net.Uri
import toothpick.InjectConstructor

/**
 * Builds the web addresses the app opens in its web views: apply forms on the app's own site or
 * an employer's, and the forgotten-password page. Paths relative to the site are resolved
 * against the host that [HostProvider] gives.
 */
@InjectConstructor
class SCUrlBuilder(
    private val hostProvider: HostProvider
) {

    /** An apply form on the app's own site, told which job it is for. */
    fun buildInternalUrl(url: String?, jobId: String): String =
        Uri.parse(absolute(url)).buildUpon()
            .appendQueryParameter(PARAM_LISTING_ID, jobId)
            .appendQueryParameter(PARAM_SOURCE, SOURCE_APP)
            .build()
            .toString()

    /** An employer's apply form: opened as given, made absolute when relative. */
    fun buildExternalUrl(url: String?): String = absolute(url)

    fun buildForgotPasswordUrl(): String = absolute(FORGOT_PASSWORD_PATH)

    private fun absolute(url: String?): String {
        val value = url.orEmpty()
        if (Uri.parse(value).isAbsolute) return value
        return hostProvider.requestHost.trimEnd('/') + "/" + value.trimStart('/')
    }

    private companion object {
        const val PARAM_LISTING_ID = "listingId"
        const val PARAM_SOURCE = "source"
        const val SOURCE_APP = "app"
        const val FORGOT_PASSWORD_PATH = "forgot-password"
    }
}
