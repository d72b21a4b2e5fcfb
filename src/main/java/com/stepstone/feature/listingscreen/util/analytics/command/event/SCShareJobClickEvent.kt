/*
 * Reports a share action on a job listing to four analytics back ends: Adjust, Adobe, Facebook and
 * SSA, each through its own override of AnalyticsEvent. The constructor values are kept for the
 * life of the event and read by the reporter overrides. The two injected helpers are filled by the
 * init block and must be set before any tracking method runs. The Adobe path builds a map of a
 * fixed key plus listing and company keys, then merges in serialized entries built by
 * SCSerializedEventsHelper.
 */
package com.stepstone.feature.listingscreen.util.analytics.command.event

import android.app.Application
import android.os.Bundle
import com.stepstone.base.core.common.extension.putNonNull
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.core.tracking.reporter.FacebookAnalyticsReporter
import com.stepstone.base.core.tracking.reporter.SCAdjustReporter
import com.stepstone.base.core.tracking.reporter.SCSSAReporter
import com.stepstone.base.util.analytics.AdjustEventValuesProvider
import com.stepstone.base.util.analytics.command.event.util.SCSerializedEventsHelper
import com.stepstone.eventsreporter.model.ListingApiModel
import injection.ScopedInjector as SCToothpick
import javax.inject.Inject
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent
import app.analytics.ScreenCallback

class SCShareJobClickEvent(
    application: Application,
    private val listingServerId: String,
    private val listingCountryCode: String?,
    private val jobCompanyId: Long?,
    private val searchAndListingTrackingInfo: ScreenCallback?,
    private val listingPerformance: Double? = null,
    private val listingCategory: String?
) : AnalyticsEvent(application) {

    /**
     * Injection happens during construction, so the lateinit helpers below are ready once the
     * object exists; reading them before injection would throw
     * UninitializedPropertyAccessException.
     */
    init {
        SCToothpick.inject(this)
    }

    @Inject
    lateinit var adjustEventValuesProvider: AdjustEventValuesProvider

    @Inject
    lateinit var serializedEventsHelper: SCSerializedEventsHelper

    override fun trackAdjust(adjustReporter: SCAdjustReporter) {
        adjustReporter.run {
            // listingPerformance may be null, since it defaults to null in the constructor; the
            // callback parameters are set after the event call, inside the same run block.
            trackEvent(adjustEventValuesProvider.eventToken, listingServerId, listingPerformance)
            setCallbackParameters(adjustEventValuesProvider.getCallbackParameters())
        }
    }

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        adobeAnalyticsReporter.trackAction("Share", buildAdobeParameters())
    }

    override fun sendFacebookEvent(facebookAnalyticsReporter: FacebookAnalyticsReporter) {

        val params = Bundle().apply {
            putString("fb_content_type", "product")
            putString("fb_content_id", listingServerId)
            putString("fb_currency", "EUR")
            // value and content_category are added only when present; for example, a performance
            // of 2.5 is sent as the string "2.5".
            listingPerformance?.let {
                putString("value", it.toString())
            }
            listingCategory?.let {
                putString("content_category", it)
            }
        }

        facebookAnalyticsReporter.logEvent("fb_mobile_add_to_cart", listingServerId, params)
    }

    /**
     * share.event is always present; the other keys come from nullable sources, and jobCompanyId
     * is turned into text, so 42 becomes "42".
     */
    private fun buildAdobeParameters(): Map<String, String> {
        val parameters = mutableMapOf(
            "share.event" to "1"
        ).apply {
            putNonNull("listing.source", searchAndListingTrackingInfo?.listingSource)
            putNonNull("recommender.jobs", searchAndListingTrackingInfo?.recommenderJobs)
            putNonNull("job.country", listingCountryCode)
            putNonNull("job.listingID", listingServerId)
            putNonNull("job.companyID", jobCompanyId?.toString())
        }

        // Serialized entries are merged last, so any key they share with the entries above
        // replaces the earlier value.
        addSerializedParameters(parameters)

        return parameters
    }

    private fun addSerializedParameters(parameters: MutableMap<String, String>) {
        val serializedEvent = serializedEventsHelper
            .newBuilder()
            .addEventsOnListing(listingServerId)
            .addListingPerformance(listingPerformance, listingServerId)
            .build()
        parameters.putAll(serializedEvent)
    }

    override fun sendSSAEvent(eventReporter: SCSSAReporter) {
        eventReporter.report(ListingApiModel.LISTING, listingServerId)
    }
}
