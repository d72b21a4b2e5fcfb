/*
 * Connects an apply web view to analytics. It hands out the start address with web tracking
 * parameters added. It turns incoming web view messages into a known event plus application data.
 * It packs each tracking call into string maps for the tracking repository. Data-layer maps hold
 * only the values that are present, and event maps put the event name under one shared key. The
 * class keeps no state of its own.
 */
package com.stepstone.apply.usecase

import applyevent.ApplyInfo
import com.stepstone.basewebview.model.WebViewEventName
import com.stepstone.apply.model.ApplyWebConfig
import com.stepstone.apply.repository.networking.ApplyFlowNetworkRepository
import com.stepstone.base.core.tracking.web.AdobeCatalystWebTrackingProvider
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import errortracking.toTrackingParameters
import io.WebViewError
import applyflow.ApplyFlowTrackingRepository as TrackingRepository
import java.util.Locale
import javax.inject.Inject

class ApplyFlowUseCase @Inject internal constructor(
    private val networkRepository: ApplyFlowNetworkRepository,
    private val trackingRepository: TrackingRepository,
    private val webTrackingProvider: AdobeCatalystWebTrackingProvider,
) {

    /**
     * Builds the plain URI first, then copy swaps in the URI returned by the tracking provider
     * while keeping the repository's showLoadingMessage flag.
     */
    suspend fun getApplyWebConfig(jobAdId: String) =
        networkRepository.buildApplyWebConfig(jobAdId).run {
            copy(uri = webTrackingProvider.addTrackingParameters(uri))
        }

    fun trackApplyAbortError() {
        val eventMessages = mutableMapOf(WEB_VIEW_EVENT_NAME_KEY to WebViewEventName.APPLY_ABORT_ERROR.value)
        trackingRepository.trackApplyAbortError(eventMessages)
    }

    fun trackAuthenticationExpired(performance: String?) {
        val dataLayerMessages = mutableMapOf<String, String>()
        // A null performance leaves this map empty instead of adding a null or empty entry.
        performance?.let { dataLayerMessages[PERFORMANCE_KEY] = it }
        val eventMessages = mutableMapOf(WEB_VIEW_EVENT_NAME_KEY to WebViewEventName.APPLY_AUTHENTICATION_EXPIRED.value)
        trackingRepository.trackAuthenticationExpired(dataLayerMessages, eventMessages)
    }

    fun trackLoadingTime(loadingTime: Long, performance: String?) {
        val dataLayerMessages = mutableMapOf<String, String>()
        // The Long is stored as decimal text, so 1500 becomes "1500".
        dataLayerMessages[WEB_VIEW_LOADING_TIME_DATA_KEY] = loadingTime.toString()
        performance?.let { dataLayerMessages[PERFORMANCE_KEY] = it }
        trackingRepository.trackLoadingTime(dataLayerMessages)
    }

    fun trackApplyEnded(applyInfo: ApplyInfo, jobAdId: String, performance: String?) {
        val dataLayerMessages = mutableMapOf<String, String>()
        applyInfo.applicationType?.let { dataLayerMessages[EMBEDDED_APPLICATION_FORM_TYPE_KEY] = it }
        applyInfo.applicationMethod?.let { dataLayerMessages[EMBEDDED_APPLICATION_METHOD_KEY] = it }
        performance?.let { dataLayerMessages[PERFORMANCE_KEY] = it }

        val eventMessages = mutableMapOf(WEB_VIEW_EVENT_NAME_KEY to WebViewEventName.APPLY_ENDED.value)

        // performance goes in twice: inside the map when it is non-null, and as its own nullable
        // argument.
        trackingRepository.trackApplyEnded(dataLayerMessages, eventMessages, jobAdId, performance)
    }

    fun trackReturnedError(loadingTime: Long, performance: String?) {
        val dataLayerMessages = mutableMapOf<String, String>()
        dataLayerMessages[WEB_VIEW_LOADING_TIME_DATA_KEY] = loadingTime.toString()
        performance?.let { dataLayerMessages[PERFORMANCE_KEY] = it }

        // Unlike trackLoadingTime, the loading time goes into both maps: under "loadingTime" for
        // the data layer and under "web_view_loading_time" for the event.
        val eventMessages = mutableMapOf(
            WEB_VIEW_EVENT_NAME_KEY to WebViewEventName.APPLY_RETURNED_ERROR.value,
            WEB_VIEW_LOADING_TIME_KEY to loadingTime.toString()
        )
        trackingRepository.trackReturnedError(dataLayerMessages, eventMessages)
    }

    fun trackApplyStep(step: Int) {
        trackingRepository.trackApplyStep(step)
    }

    /**
     * Unlike trackApplyEnded, this builds no event-name map, and the step number is passed
     * straight through.
     */
    fun trackEmbeddedApply(applyInfo: ApplyInfo, jobAdId: String, performance: String?, step: Int) {
        val dataLayerMessages = mutableMapOf<String, String>()
        applyInfo.applicationType?.let { dataLayerMessages.put(EMBEDDED_APPLICATION_FORM_TYPE_KEY, it) }
        applyInfo.applicationMethod?.let { dataLayerMessages[EMBEDDED_APPLICATION_METHOD_KEY] = it }
        performance?.let { dataLayerMessages[PERFORMANCE_KEY] = it }

        trackingRepository.trackEmbeddedApply(dataLayerMessages, jobAdId, performance, step)
    }

    fun trackNowSucceeded() {
        val eventMessages = mutableMapOf(WEB_VIEW_EVENT_NAME_KEY to WebViewEventName.APPLY_NOW_SUCCEEDED.value)
        trackingRepository.trackNowSucceeded(eventMessages)
    }

    fun trackWebViewError(webViewError: WebViewError) {
        // The error's tracking parameters are copied into a Map and passed along with the error
        // itself.
        trackingRepository.trackWebViewError(webViewError, webViewError.toTrackingParameters().toMap())
    }

    fun resetTracking() {
        trackingRepository.reset()
    }

    /**
     * Locale.ROOT lowercasing makes the match ignore case, so "ThirdParty" matches; null data or a
     * null type gives false.
     */
    fun isThirdParty(data: ApplyInfo?): Boolean = data?.applicationType?.lowercase(Locale.ROOT) == THIRD_PARTY

    fun parseWebViewMessage(message: WebViewMessage): Pair<WebViewEventName?, ApplyInfo> {
        // An event name that matches no enum value, or a null one, gives a null event instead of
        // throwing.
        val event = WebViewEventName.values().find { it.value == message.eventName }
        // Values are turned to text with toString, so a number becomes its string form; a missing
        // data map or key leaves the field null.
        val data = ApplyInfo(
            applicationType = message.data?.get(APPLICATION_TYPE_KEY)?.toString(),
            applicationMethod = message.data?.get(APPLICATION_METHOD_KEY)?.toString()
        )

        return Pair(event, data)
    }

    companion object {
        private const val WEB_VIEW_EVENT_NAME_KEY = "web_view_event_name"
        private const val WEB_VIEW_LOADING_TIME_KEY = "web_view_loading_time"
        private const val WEB_VIEW_LOADING_TIME_DATA_KEY = "loadingTime"
        private const val PERFORMANCE_KEY = "performance"
        private const val EMBEDDED_APPLICATION_FORM_TYPE_KEY = "job.embeddedapplicationformtype"
        private const val EMBEDDED_APPLICATION_METHOD_KEY = "job.embeddedapplicationmethod"
        private const val APPLICATION_TYPE_KEY = "applicationType"
        private const val APPLICATION_METHOD_KEY = "applicationMethod"
        private const val THIRD_PARTY = "thirdparty"
    }
}
