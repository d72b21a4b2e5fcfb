/*
 * Sets up the job ad web view and reads the messages it posts back. getJobAdWebConfig first builds
 * the base WebConfig through JobAdNetworkRepository. It then has the web tracking provider resolve
 * a tracking address from that base uri and attaches it, so the two steps must run in that order.
 * parseMessage maps a message to a TrackingEvent, null when no event name matches, together with
 * the ids and extra fields in JobAdData. cacheJobAdId and clearCachedJobAdId forward to the local
 * repository only when the id is not null.
 */
package com.stepstone.search.jobad.jobad.usecase

import com.google.gson.Gson
import com.stepstone.base.core.tracking.web.AdobeCatalystWebTrackingProvider
import com.stepstone.basewebview.model.ApplyTrackingData
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import com.stepstone.search.jobad.jobad.repository.networking.JobAdNetworkRepository
import javax.inject.Inject
import com.stepstone.search.jobad.jobad.repository.local.LocalJobAdRepository
import com.stepstone.search.jobad.jobad.model.JobAdData
import com.stepstone.search.jobad.jobad.model.TrackingEvent
import com.stepstone.search.jobad.jobad.model.WebConfig

class JobAdUseCase @Inject constructor(
    private val networkRepository: JobAdNetworkRepository,
    private val localRepository: LocalJobAdRepository,
    private val gson: Gson,
    private val webTrackingProvider: AdobeCatalystWebTrackingProvider
) {

    suspend fun getJobAdWebConfig(jobAdId: String, isDescriptionOnly: Boolean): WebConfig {
        val webConfig = networkRepository.buildJobAdWebConfig(jobAdId, isDescriptionOnly)
        // The tracking address is derived from the base uri, so it reflects the same job id,
        // partialView flag and locale.
        val trackingUri = webTrackingProvider.resolveUri(webConfig.uri)

        return webConfig.withTrackingUri(trackingUri)
    }

    fun parseMessage(message: WebViewMessage): Pair<TrackingEvent?, JobAdData> {
        val trackingEvent = TrackingEvent.values().find { it.eventName == message.eventName }
        val harmonisedId = message.data?.get("harmonisedJobId")?.toString()

        return when (trackingEvent) {
            TrackingEvent.JOB_AD_APPLY_BUTTON_CLICKED -> {
                // For apply clicks, the job id comes from jobId inside the nested trackingData,
                // not from the top-level jobAdId key. source and jobAdPerformance stay
                // null.
                val trackingData = gson.fromJson(gson.toJson(message.data?.get("trackingData")), ApplyTrackingData::class.java)
                trackingEvent to JobAdData(
                    jobAdId = trackingData?.jobId?.toString(),
                    source = null,
                    harmonisedJobAdId = harmonisedId,
                    jobAdPerformance = null
                )
            }

            else -> {
                // This branch also handles unmatched events; each field is the toString of its
                // data entry, or null when the data or the key is missing.
                val jobAdId = message.data?.get("jobAdId")?.toString()
                val sourceOfSave = message.data?.get("sourceOfSave")?.toString()
                // listingValuePrediction is carried into JobAdData under the name
                // jobAdPerformance.
                val listingValuePrediction = message.data?.get("listingValuePrediction")?.toString()
                trackingEvent to JobAdData(
                    jobAdId = jobAdId,
                    source = sourceOfSave,
                    harmonisedJobAdId = harmonisedId,
                    jobAdPerformance = listingValuePrediction
                )
            }
        }
    }

    fun cacheJobAdId(jobAdId: String?) {
        if (jobAdId != null) {
            localRepository.cache(jobAdId)
        }
    }

    /**
     * The id only decides whether to clear; it is not passed on, so clear() runs with no argument
     * whichever non-null id is given.
     */
    fun clearCachedJobAdId(jobAdId: String?) {
        if (jobAdId != null) {
            localRepository.clear()
        }
    }
}
