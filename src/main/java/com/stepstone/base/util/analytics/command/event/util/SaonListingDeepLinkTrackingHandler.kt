/*
 * Reports a listing view for listings opened from three kinds of deep link. isTrackableEntryPoint
 * picks the supported entry points, and trackDeepLink sends each one to a handler. The handler
 * reads query parameters from the link into trackData through putNonBlank, then calls the
 * inherited reportListingView with the reporter. Job agent links first switch to the URL in their
 * redirect parameter when one is present, while the other two read the given link directly.
 * Parameter names are matched ignoring case.
 */
package com.stepstone.base.util.analytics.command.event.util

import android.app.Application
import android.net.Uri
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.entrypoint.SCScreenEntryPoint
import com.stepstone.base.core.common.extension.getQueryParameterIgnoreCase
import com.stepstone.base.core.common.extension.putNonBlank
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import javax.inject.Singleton
import resources.R
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SaonListingDeepLinkTrackingHandler constructor(
    adobeAnalyticsReporter: AdobeAnalyticsReporter,
    private val application: Application
) : SCListingDeepLinkTrackingHandler(adobeAnalyticsReporter) {

    /**
     * Lazy, so the resource string is read on first use rather than at construction.
     */
    private val trackingCodeParam: String by lazy {
        application.getString(R.string.saon_deep_linking_tracking_code_query_param)
    }

    /**
     * Must list exactly the entry points that trackDeepLink handles; any other point reaching
     * trackDeepLink throws IllegalArgumentException.
     */
    override fun isTrackableEntryPoint(entryPoint: SCScreenEntryPoint?): Boolean =
        SCListingScreenEntryPoint.DeepLink.JobAgentLink == entryPoint ||
            SCListingScreenEntryPoint.DeepLink.UnknownClcLink == entryPoint ||
            SCListingScreenEntryPoint.DeepLink.Apply.InstantJobMatch == entryPoint

    override fun trackDeepLink(
        trackData: MutableMap<String, String>,
        point: SCScreenEntryPoint?,
        deepLinkUri: String?
    ) {
        // checkNotNull throws IllegalStateException when a supported entry point arrives without a
        // link.
        when (point) {
            SCListingScreenEntryPoint.DeepLink.JobAgentLink -> trackJobAgentLink(trackData, checkNotNull(deepLinkUri))
            SCListingScreenEntryPoint.DeepLink.UnknownClcLink -> trackUnknownClcLink(trackData, checkNotNull(deepLinkUri))
            SCListingScreenEntryPoint.DeepLink.Apply.InstantJobMatch -> trackInstantJobMatchLink(trackData, checkNotNull(deepLinkUri))
            else -> throw IllegalArgumentException("Unsupported entry point: $point")
        }
    }

    /**
     * When the link carries a redirect parameter, both the tracking code and jacid are read from
     * the redirect target, not from the outer link.
     */
    private fun trackJobAgentLink(data: MutableMap<String, String>, deepLinkUri: String) {
        val resolvedUri = resolveTargetUri(deepLinkUri)
        val trackingCode = resolvedUri.getQueryParameterIgnoreCase(trackingCodeParam)
        val jacid = resolvedUri.getQueryParameterIgnoreCase(QueryParams.JACID)
        data.putNonBlank("tracking.code", trackingCode)
        data.putNonBlank("job.agentid", jacid)
        reportListingView(adobeAnalyticsReporter, data)
    }

    /**
     * The tracking code comes from the "cid" parameter here, not from the resource-defined
     * parameter name.
     */
    private fun trackInstantJobMatchLink(data: MutableMap<String, String>, deepLinkUri: String) {
        val resolvedUri = Uri.parse(deepLinkUri)
        data.putNonBlank("tracking.code", resolvedUri.getQueryParameterIgnoreCase(QueryParams.CID))
        reportListingView(adobeAnalyticsReporter, data)
    }

    /**
     * Returns the parsed redirect URL when the "Url" parameter is present, otherwise the link
     * itself.
     */
    private fun resolveTargetUri(deepLinkUri: String): Uri {
        val uri = Uri.parse(deepLinkUri)
        val redirectUrl = uri.getQueryParameterIgnoreCase(QueryParams.REDIRECT_URL)
        return if (redirectUrl != null) Uri.parse(redirectUrl) else uri
    }

    /**
     * Reads the tracking code straight from the link, without following a redirect.
     */
    private fun trackUnknownClcLink(data: MutableMap<String, String>, deepLinkUri: String) {
        val resolvedUri = Uri.parse(deepLinkUri)
        val trackingCode = resolvedUri.getQueryParameterIgnoreCase(trackingCodeParam)
        data.putNonBlank("tracking.code", trackingCode)
        reportListingView(adobeAnalyticsReporter, data)
    }

    /**
     * Named companion, so handlers refer to these private names as QueryParams.JACID and so on.
     */
    companion object QueryParams {
        private const val REDIRECT_URL = "Url"
        private const val JACID = "jacid"
        private const val CID = "cid"
    }
}
