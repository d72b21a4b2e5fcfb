/*
 * Turns a message posted by the result list web view into a pair of event type and
 * ResultListEventData. mapWebViewMessage matches the message's event name against
 * ResultListEventType, reads the harmonisedJobId and jobAdId entries from the message data, and
 * hands the message to one of three builders according to the type. Each builder serialises the
 * message data, or its nested trackingData entry, back to JSON with the injected Gson and parses
 * it into a typed model. It then fills only the positional constructor slots that apply to that
 * event and leaves the rest null. Event names that match no type give a null type with only the
 * two ids set.
 */
package com.stepstone.resultlist.usecase

import com.google.gson.Gson
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import com.stepstone.resultlist.model.DataForJobAd
import com.stepstone.resultlist.model.DataForJobAgent
import com.stepstone.resultlist.model.TrackingData
import javax.inject.Inject
import javax.inject.Singleton
import results.JobAdSaveData
import results.ResultListEventData
import results.ResultListEventType

@Singleton
class ResultListWebViewMessageMapper @Inject constructor(private val gson: Gson) {

    /**
     * The first element is null when no ResultListEventType has this event name, but the caller
     * still gets data carrying both ids; for example, a name matching no type falls to the else
     * branch.
     */
    suspend fun mapWebViewMessage(message: WebViewMessage): Pair<ResultListEventType?, ResultListEventData> {
        val resultListEventType = ResultListEventType.values().find { it.eventName == message.eventName }
        // Both ids stay null when the message has no data or lacks the key; any present value is
        // turned into a string with toString.
        val eventDataHarmonisedId = message.data?.get("harmonisedJobId")?.toString()
        val eventDataJobAdId = message.data?.get("jobAdId")?.toString()

        return when (resultListEventType) {
            ResultListEventType.SAVE_JOB_AD -> buildSaveJobAdResult(message, eventDataHarmonisedId, eventDataJobAdId)
            ResultListEventType.CREATE_JOB_AGENT -> buildJobAgentResult(message, eventDataHarmonisedId, eventDataJobAdId)
            // The four tracking events share one builder that reads the nested trackingData
            // object; note it takes jobAdId before harmonisedId, the reverse of the other two
            // builders.
            ResultListEventType.SEARCH_PERFORMED,
            ResultListEventType.FILTER_SET,
            ResultListEventType.FILTER_REMOVED,
            ResultListEventType.LOADED_MORE_DATA -> buildTrackingResult(message, eventDataJobAdId, eventDataHarmonisedId)
            else ->
                Pair(
                    resultListEventType,
                    ResultListEventData(
                        eventDataJobAdId,
                        eventDataHarmonisedId,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                )
        }
    }

    /**
     * Fills the fifth to eighth slots of ResultListEventData from the job agent categorisation
     * (what, where, radius) and the selected filters.
     */
    private suspend fun buildJobAgentResult(message: WebViewMessage,
                                            eventDataHarmonisedId: String?,
                                            eventDataJobAdId: String?):
        Pair<ResultListEventType, ResultListEventData> {
        // The map is written to JSON and read back so that Gson can bind loosely typed message
        // data to the DataForJobAgent model.
        val dataForJobAgent = gson.fromJson(gson.toJson(message.data), DataForJobAgent::class.java)
        val resultListEventType = ResultListEventType.CREATE_JOB_AGENT
        val resultListEventData =
            ResultListEventData(
                eventDataJobAdId,
                eventDataHarmonisedId,
                null,
                null,
                dataForJobAgent.categorizationForJobAgent.what,
                dataForJobAgent.categorizationForJobAgent.where,
                dataForJobAgent.categorizationForJobAgent.radius,
                dataForJobAgent.selectedFilters,
                null,
                null,
                null,
                null
            )
        return Pair(resultListEventType, resultListEventData)
    }

    /**
     * The last slot carries a JobAdSaveData built from the parsed ad details, but only when a
     * jobAdId was present in the message; otherwise it is null.
     */
    private fun buildSaveJobAdResult(message: WebViewMessage,
                                     eventDataHarmonisedId: String?,
                                     eventDataJobAdId: String?):
        Pair<ResultListEventType, ResultListEventData> {
        val dataForJobAd = gson.fromJson(gson.toJson(message.data), DataForJobAd::class.java)
        val resultListEventType = ResultListEventType.SAVE_JOB_AD
        val resultListEventData =
            ResultListEventData(
                eventDataJobAdId,
                eventDataHarmonisedId,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                if (eventDataJobAdId != null) {
                    JobAdSaveData(
                        jobAdId = eventDataJobAdId,
                        title = dataForJobAd.data.title,
                        companyName = dataForJobAd.data.companyName,
                        companyLogoUrl = dataForJobAd.data.companyLogoUrl,
                        location = dataForJobAd.data.location,
                        utcPostedDateTimestamp = dataForJobAd.data.utcPostedDateTimestamp,
                        utcExpiryDateTimestamp = dataForJobAd.data.utcExpiryDateTimestamp,
                        labels = dataForJobAd.data.labels.map { it.type }
                    )
                } else {
                    null
                }
            )
        return Pair(resultListEventType, resultListEventData)
    }

    private fun buildTrackingResult(message: WebViewMessage,
                                    eventDataJobAdId: String?,
                                    eventDataHarmonisedId: String?):
        Pair<ResultListEventType?, ResultListEventData> {
        // Only the trackingData entry is parsed here, not the whole message data, so top-level
        // keys other than the two ids are ignored for tracking events.
        val trackingData = gson.fromJson(gson.toJson(message.data?.get("trackingData")), TrackingData::class.java)
        // The type is found again from the event name; since only the four tracking types reach
        // this builder, it matches one of them.
        val resultListEventType = ResultListEventType.values().find { it.eventName == message.eventName }
        val resultListEventData =
            ResultListEventData(
                eventDataJobAdId,
                eventDataHarmonisedId,
                trackingData.jobAdIds,
                trackingData.sorting,
                trackingData.keyword,
                trackingData.location,
                trackingData.radius,
                null,
                trackingData.resultlistFacetNamesAbr,
                trackingData.filterTypesActivated,
                trackingData.resultsReturned,
                null
            )
        return Pair(resultListEventType, resultListEventData)
    }

}
