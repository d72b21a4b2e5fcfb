package com.stepstone.base.core.tracking.web

import android.net.Uri
import com.stepstone.base.core.tracking.SCTrackingSessionManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Carries the app's Adobe visitor into the web screens it opens: the page's address gets the
 * `adobe_mc` parameter (time stamp and visitor id, `|`-separated) that Adobe's web tracking reads,
 * so page views in the web screen count for the same visitor as the app's own tracking.
 */
@Singleton
class AdobeCatalystWebTrackingProvider @Inject constructor(
    private val trackingSessionManager: SCTrackingSessionManager
) {

    /** [uri] with the visitor parameter added; an earlier visitor parameter is replaced. */
    fun addTrackingParameters(uri: Uri): Uri {
        val builder = uri.buildUpon().clearQuery()
        uri.queryParameterNames.filter { it != ADOBE_MC_PARAMETER }.forEach { name ->
            uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
        }
        return builder.appendQueryParameter(ADOBE_MC_PARAMETER, visitorInfo()).build()
    }

    /** The address a web screen tracks its page under: [uri] carrying the visitor parameter. */
    fun resolveUri(uri: Uri): Uri = addTrackingParameters(uri)

    private fun visitorInfo(): String =
        "TS=${System.currentTimeMillis() / 1000}|MCMID=${trackingSessionManager.getSessionId()}"

    private companion object {
        const val ADOBE_MC_PARAMETER = "adobe_mc"
    }
}
