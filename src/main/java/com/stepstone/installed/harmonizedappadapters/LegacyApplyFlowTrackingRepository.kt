/*
 * Turns apply-flow tracking calls into tracker commands: each method asks ApplyEventFactory to
 * build a command from the given Adobe or Firebase data and hands it to SCTrackerManager.track. No
 * state is kept between calls, so methods can be called in any order. Some methods send several
 * commands in a fixed order, and one extra job-ad event depends on a feature flag.
 */
package com.stepstone.installed.harmonizedappadapters

import applyflow.ApplyFlowTrackingRepository
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.installed.harmonizedappadapters.util.event.factory.ApplyEventFactory
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import io.WebViewError
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class LegacyApplyFlowTrackingRepository @Inject constructor(
    private val trackerManager: SCTrackerManager,
    private val applyEventFactory: ApplyEventFactory,
    private val featureResolver: FeatureResolver,
) : ApplyFlowTrackingRepository {

    override fun trackApplyEnded(
        adobeTrackData: Map<String, String>,
        firebaseTrackData: Map<String, String>,
        jobAdId: String,
        value: String?,
    ) {
        trackerManager.track(
            applyEventFactory.createFlowEndedCommand(
                adobeTrackData = adobeTrackData,
                firebaseTrackData = firebaseTrackData,
                jobAdId = jobAdId,
                jobAdPerformance = value?.toDoubleOrNull()
            )
        )
        // Unlike the ended command, this one receives no Firebase data or performance value.
        trackerManager.track(
            applyEventFactory.createFlowAppliedCommand(
                adobeTrackData = adobeTrackData,
                jobAdId = jobAdId,
            )
        )

        // The flag is checked on every call rather than cached here.
        if (featureResolver.isEnabled(FeatureFlag.HARMONIZED_APPLY_CONFIRMATION)) {
            trackerManager.track(
                applyEventFactory.createJobAdCommand(
                    jobAdId = jobAdId,
                    jobAdPerformance = value?.toDoubleOrNull()
                )
            )
        }
    }

    override fun trackReturnedError(
        adobeTrackData: Map<String, String>,
        firebaseTrackData: Map<String, String>
    ) {
        trackerManager.track(
            applyEventFactory.createErrorOccurredCommand(
                adobeTrackData = adobeTrackData,
                firebaseTrackData = firebaseTrackData
            )
        )
    }

    /**
     * Only Firebase data is sent for an aborted apply; no Adobe command is built.
     */
    override fun trackApplyAbortError(
        firebaseTrackData: Map<String, String>
    ) {
        trackerManager.track(
            applyEventFactory.createFirebaseEventCommand(
                firebaseTrackData = firebaseTrackData
            )
        )
    }

    override fun trackLoadingTime(
        adobeTrackData: Map<String, String>
    ) {
        trackerManager.track(
            applyEventFactory.createAdobeTrackingCommand(adobeTrackData = adobeTrackData)
        )
    }

    /**
     * step is forwarded as applyOpenType, and value is parsed to a Double the same way as in
     * trackApplyEnded.
     */
    override fun trackEmbeddedApply(
        adobeTrackData: Map<String, String>,
        jobAdId: String,
        value: String?,
        step: Int,
    ) {
        trackerManager.track(
            applyEventFactory.createApplyCommand(
                adobeTrackData = adobeTrackData,
                jobAdId = jobAdId,
                jobAdPerformance = value?.toDoubleOrNull(),
                applyOpenType = step,
            )
        )
    }

    override fun trackAuthenticationExpired(
        adobeTrackData: Map<String, String>,
        firebaseTrackData: Map<String, String>
    ) {
        trackerManager.track(
            applyEventFactory.createAuthenticationExpiredCommand(
                adobeTrackData,
                firebaseTrackData = firebaseTrackData
            )
        )
    }

    /**
     * Used only by trackNowSucceeded; it builds createFirebaseTrackingCommand, which differs from
     * the createFirebaseEventCommand used for apply aborts.
     */
    private fun trackFirebaseTracking(
        firebaseTrackData: Map<String, String>
    ) {
        trackerManager.track(
            applyEventFactory.createFirebaseTrackingCommand(firebaseTrackData)
        )
    }

    override fun trackWebViewError(webViewError: WebViewError, adobeTrackData: Map<String, String>) {
        trackerManager.track(
            applyEventFactory.createWebViewErrorCommand(
                webViewError = webViewError,
                adobeTrackData = adobeTrackData
            )
        )
    }

    override fun trackNowSucceeded(firebaseTrackData: Map<String, String>) {
        // This tracks the job agent created command, and the web view's event to Firebase.
        trackerManager.track(applyEventFactory.createJobAgentCreatedCommand())
        trackFirebaseTracking(firebaseTrackData)
    }

    /**
     * Sends only the step number; no Adobe or Firebase map accompanies this command.
     */
    override fun trackApplyStep(step: Int) {
        trackerManager.track(applyEventFactory.createApplyOpenCommand(step))
    }

    /** Each call above builds a fresh command from its arguments: no flow state is held here. */
    override fun reset() = Unit
}
