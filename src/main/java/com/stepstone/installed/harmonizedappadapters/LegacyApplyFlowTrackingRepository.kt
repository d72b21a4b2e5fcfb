package com.stepstone.installed.harmonizedappadapters

import applyflow.ApplyFlowTrackingRepository
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.installed.harmonizedappadapters.util.event.factory.ApplyEventFactory
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import io.WebViewError
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Forwards apply flow events to SCTrackerManager, building each command with ApplyEventFactory.
 */
@Singleton
class LegacyApplyFlowTrackingRepository @Inject constructor(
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
        // Tracked in this order: flow ended, then applied, then the job ad command when the flag
        // allows it.
        trackerManager.track(
            commandFactory = applyEventFactory.createFlowEndedCommand(
                adobeTrackData = adobeTrackData,
                firebaseTrackData = firebaseTrackData,
                jobAdId = jobAdId,
                price = value?.toDoubleOrNull()
            )
        )
        // The applied command gets only the Adobe data and the job ad id, with no Firebase data
        // and no price.
        trackerManager.track(
            commandFactory = applyEventFactory.createFlowAppliedCommand(
                adobeTrackData = adobeTrackData,
                jobAdId = jobAdId,
            )
        )

        // Only with HARMONIZED_APPLY_CONFIRMATION enabled is the job ad command sent. Its price is
        // parsed the same way as above.
        if (featureResolver.isEnabled(FeatureFlag.HARMONIZED_APPLY_CONFIRMATION)) {
            trackerManager.track(
                applyEventFactory.createJobAdCommand(
                    jobAdId = jobAdId,
                    price = value?.toDoubleOrNull()
                )
            )
        }
    }

    override fun trackErrorOccurred(
        adobeTrackData: Map<String, String>,
        firebaseTrackData: Map<String, String>
    ) {
        trackerManager.track(
            commandFactory = applyEventFactory.createErrorOccurredCommand(
                adobeTrackData = adobeTrackData,
                firebaseTrackData = firebaseTrackData
            )
        )
    }

    override fun trackFirebaseEvent(
        firebaseTrackData: Map<String, String>
    ) {
        trackerManager.track(
            commandFactory = applyEventFactory.createFirebaseEventCommand(
                firebaseTrackData = firebaseTrackData
            )
        )
    }

    override fun trackAdobeEvent(
        adobeTrackData: Map<String, String>
    ) {
        trackerManager.track(
            commandFactory = applyEventFactory.createAdobeTrackingCommand(adobeTrackData = adobeTrackData)
        )
    }

    override fun trackApply(
        adobeTrackData: Map<String, String>,
        jobAdId: String,
        value: String?,
        step: Int,
    ) {
        // step is passed through unchanged, and price parsing matches trackApplyEnded.
        trackerManager.track(
            applyEventFactory.createApplyCommand(
                adobeTrackData = adobeTrackData,
                jobAdId = jobAdId,
                price = value?.toDoubleOrNull(),
                step = step,
            )
        )
    }

    override fun trackAuthenticationExpired(
        adobeTrackData: Map<String, String>,
        firebaseTrackData: Map<String, String>
    ) {
        // adobeTrackData is passed by position, so it has to stay the factory's first parameter.
        trackerManager.track(
            applyEventFactory.createAuthenticationExpiredCommand(
                adobeTrackData,
                firebaseTrackData = firebaseTrackData
            )
        )
    }

    override fun trackFirebaseTracking(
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

    override fun trackNowSucceeded() {
        // This tracks the job agent created command.
        trackerManager.track(applyEventFactory.createJobAgentCreatedCommand())
    }

    override fun trackApplyOpen(step: Int) {
        trackerManager.track(applyEventFactory.createApplyOpenCommand(step))
    }
}
