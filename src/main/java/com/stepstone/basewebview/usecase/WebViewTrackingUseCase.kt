/*
 * Reports web screen tracking: screen views, loading times, finish events, bridge events and
 * Tealium events all go to the tracking repository. A loading time is the gap between
 * loadStartTime and the moment of measuring. loadStartTime is set at construction and moved by
 * resetLoadStartTime, so that reset must run when a new load begins if trackScreenLoadingTime or
 * trackScreenFinished are to measure that load. Bad timings are reported to the tracking service
 * instead of being thrown.
 */
package com.stepstone.basewebview.usecase

import repository.TrackingRepository

import com.stepstone.base.core.common.os.SCDateProvider

import javax.inject.Inject

import com.stepstone.capability.designkit.component.complex.webview.model.JavaBridgeEvent as BridgeEvent
import model.ScreenConfig
import model.ScreenType

import service.TrackingService

import tracking.TrackingParams
import analytics.TealiumEvent

class WebViewTrackingUseCase @Inject constructor(
    private val trackingRepository: TrackingRepository,
    private val trackingService: TrackingService,
    private val dateProvider: SCDateProvider
) {
    /**
     * Set once at construction; every later measurement subtracts from it until resetLoadStartTime
     * moves it.
     */
    private var loadStartTime: Long = dateProvider.currentTimeMillis()

    private fun isApplyScreen(screenConfig: ScreenConfig): Boolean =
        screenConfig.screenType == ScreenType.APPLY

    private fun calculateLoadingTime(screenName: String): Long {
        var loadingTime = 0L

        try {
            // Example: a start of 1000 and a current time of 1450 give 450 ms. If the clock
            // throws, loadingTime stays 0, and the check below reports that as well.
            loadingTime += dateProvider.currentTimeMillis() - loadStartTime
        } catch (e: Exception) {
            trackingService.reportException(
                IllegalStateException("Error when trying to calculate loading time for screen $screenName: ${e.message}")
            )
        }

        // Zero or negative results, such as from a clock set back, are reported but still returned
        // and tracked.
        if (loadingTime <= 0L) {
            trackingService.reportException(
                IllegalStateException("Calculated loading time has unexpected value $loadingTime for screen $screenName")
            )
        }

        return loadingTime
    }

    fun trackScreenLoadingTime(screenConfig: ScreenConfig) {
        // Measured at call time, so calling this twice for one load reports two growing values.
        val loadingTime = calculateLoadingTime(screenConfig.screenName)
        val params = TrackingParams.loadingTimeParams(
            screenConfig.screenName,
            loadingTime,
            screenConfig.dimensions,
        )
        val labels = TrackingParams.loadingTimeLabels(screenConfig.screenName, loadingTime)

        trackingRepository.trackScreenLoadingTime(screenConfig.screenType.trackingName, params, labels)
    }

    fun trackEvent(event: BridgeEvent) {
        trackingRepository.trackEvent(event)
    }

    suspend fun trackTealiumEvent(tealiumEvent: TealiumEvent) {
        trackingRepository.trackTealiumEvent(tealiumEvent)
    }

    fun trackScreenView(screenConfig: ScreenConfig) {
        val params = TrackingParams.screenViewParams(
            screenName = screenConfig.screenName,
            dimensions = screenConfig.dimensions,
        )
        val labels = TrackingParams.screenViewLabels(screenConfig.screenName)

        trackingRepository.trackScreenView(screenConfig.screenType.trackingName, params, labels)
    }

    /**
     * Unlike trackScreenLoadingTime, this uses finishedLabels and, for apply screens only, also
     * sends loadingTimeDetails as extra data.
     */
    fun trackScreenFinished(screenConfig: ScreenConfig) {
        val loadingTime = calculateLoadingTime(screenConfig.screenName)
        val params = TrackingParams.loadingTimeParams(
            screenName = screenConfig.screenName,
            loadingTimeMillis = loadingTime,
            dimensions = screenConfig.dimensions,
        )
        val labels = TrackingParams.finishedLabels(
            screenName = screenConfig.screenName,
            loadingTimeMillis = loadingTime,
        )

        trackingRepository.trackScreenFinished(screenConfig.screenType.trackingName, params, labels)

        if (isApplyScreen(screenConfig)) {
            TrackingParams.loadingTimeDetails(loadingTime)
                .also { additionalLabels -> trackingRepository.trackAdditionalScreenData(additionalLabels) }
        }
    }

    /**
     * Exact, case-sensitive match on the event name.
     */
    fun isEmbeddedApplyFlowStarted(eventName: String): Boolean {
        return eventName == "EmbeddedApplyFlowStarted"
    }

    fun isContentLoadedEvent(eventName: String): Boolean {
        return eventName == "WebviewHandleContentLoaded"
    }

    fun resetLoadStartTime() {
        loadStartTime = dateProvider.currentTimeMillis()
    }
}
