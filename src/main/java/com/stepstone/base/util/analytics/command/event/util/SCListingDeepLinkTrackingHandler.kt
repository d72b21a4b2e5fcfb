/*
 * Reports a ListingView state to the Adobe Analytics reporter when a listing is opened from a
 * job-agent, unknown-CLC or instant-job-match deep link. Callers first ask isTrackableDeepLink and
 * then call trackDeepLink with a mutable data map. The private helpers parse the link, add its cid
 * (and, for job-agent links, its jacid) to that map and report it, so the caller's map is changed
 * in place. Subclasses can override the open entry-point check, the dispatch and the reporting
 * step.
 */
package com.stepstone.base.util.analytics.command.event.util

import android.net.Uri

import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint.DeepLink.Apply.InstantJobMatch
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint.DeepLink.JobAgentLink
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint.DeepLink.UnknownClcLink
import com.stepstone.base.common.entrypoint.SCScreenEntryPoint
import com.stepstone.base.core.common.extension.getQueryParameterIgnoreCase
import com.stepstone.base.core.common.extension.putNonNull
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class SCListingDeepLinkTrackingHandler @Inject constructor(
    protected val adobeAnalyticsReporter: AdobeAnalyticsReporter
) {

    private fun trackJobAgentLink(trackData: MutableMap<String, String>, deepLink: String) {
        with(Uri.parse(deepLink)) {
            val cid = extractCid()
            val jacid = getQueryParameterIgnoreCase("jacid")
            trackData.putNonNull("tracking.code", cid)
            trackData.putNonNull("job.agentid", jacid)
            reportListingView(adobeAnalyticsReporter, trackData)
        }
    }

    private fun trackInstantJobMatchLink(trackData: MutableMap<String, String>, deepLink: String) {
        with(Uri.parse(deepLink)) {
            val cid = extractCid()
            trackData.putNonNull("tracking.code", cid)
            reportListingView(adobeAnalyticsReporter, trackData)
        }
    }

    open fun isTrackableEntryPoint(entryPoint: SCScreenEntryPoint?): Boolean {
        return JobAgentLink == entryPoint || UnknownClcLink == entryPoint || InstantJobMatch == entryPoint
    }

    /**
     * Any other entry point throws IllegalArgumentException, and a null deepLink throws
     * IllegalStateException from checkNotNull, so call isTrackableDeepLink first.
     */
    open fun trackDeepLink(
        trackData: MutableMap<String, String>,
        entryPoint: SCScreenEntryPoint?,
        deepLink: String?
    ) {
        when (entryPoint) {
            JobAgentLink -> trackJobAgentLink(trackData, checkNotNull(deepLink))
            // UnknownClcLink is tracked like an instant job match: only the cid is added, with no
            // agent ID.
            UnknownClcLink, InstantJobMatch -> trackInstantJobMatchLink(trackData, checkNotNull(deepLink))
            else -> throw IllegalArgumentException("Unsupported entry point: $entryPoint")
        }
    }

    /**
     * Both a null and an empty URI string return false before the entry point is checked.
     */
    fun isTrackableDeepLink(entryPoint: SCScreenEntryPoint?, deepLinkUri: String?) =
        !deepLinkUri.isNullOrEmpty() && isTrackableEntryPoint(entryPoint)

    open fun reportListingView(
        adobeAnalyticsReporter: AdobeAnalyticsReporter,
        trackData: MutableMap<String, String>
    ) {
        adobeAnalyticsReporter.trackState("ListingView", trackData)
    }

    companion object {

        fun Uri.extractCid() = getQueryParameterIgnoreCase("cid")
    }
}
