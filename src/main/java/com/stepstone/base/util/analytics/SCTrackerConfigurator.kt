/*
 * Registers the app's analytics trackers with an SCTrackerManager and then initializes it.
 * Crashlytics, Adobe and Firebase trackers are always added. Adjust, SSA, Tealium and Facebook
 * trackers are added only when their feature flag is enabled at the time of the call. Each tracker
 * is injected through Lazy and is fetched with get() only at the point where it is added.
 */
package com.stepstone.base.util.analytics

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import com.stepstone.base.core.tracking.tracker.AdobeAnalyticsTracker
import com.stepstone.base.core.tracking.tracker.FacebookAnalyticsTracker
import com.stepstone.base.core.tracking.tracker.SCAdjustTracker
import com.stepstone.base.core.tracking.tracker.SCCrashlyticsTracker
import com.stepstone.base.core.tracking.tracker.SCFirebaseAnalyticsTracker
import com.stepstone.base.core.tracking.tracker.SCSSATracker
import com.stepstone.base.core.tracking.tracker.SCTealiumTracker
import javax.inject.Inject
import toothpick.Lazy

class SCTrackerConfigurator @Inject constructor(

    private val featureResolver: FeatureResolver,

    private val crashlyticsTracker: Lazy<SCCrashlyticsTracker>,
    private val adobeAnalyticsTracker: Lazy<AdobeAnalyticsTracker>,
    private val adjustTracker: Lazy<SCAdjustTracker>,
    private val ssaTracker: Lazy<SCSSATracker>,
    private val firebaseAnalyticsTracker: Lazy<SCFirebaseAnalyticsTracker>,
    private val facebookAnalyticsTracker: Lazy<FacebookAnalyticsTracker>,
    private val tealiumTracker: Lazy<SCTealiumTracker>
) {

    fun registerTrackers(trackerManager: SCTrackerManager) {
        trackerManager.addTracker(crashlyticsTracker.get())
        trackerManager.addTracker(adobeAnalyticsTracker.get())

        // Flags are read once per call, so switching one later does not change which trackers were
        // registered until registerTrackers runs again.
        if (featureResolver.isEnabled(FeatureFlag.ADJUST_TRACKING)) {
            trackerManager.addTracker(adjustTracker.get())
        }
        if (featureResolver.isEnabled(FeatureFlag.SSA_TRACKING)) {
            trackerManager.addTracker(ssaTracker.get())
        }
        if (featureResolver.isEnabled(FeatureFlag.TEALIUM_TRACKING)) {
            trackerManager.addTracker(tealiumTracker.get())
        }

        trackerManager.addTracker(firebaseAnalyticsTracker.get())

        if (featureResolver.isEnabled(FeatureFlag.FACEBOOK_TRACKING)) {
            trackerManager.addTracker(facebookAnalyticsTracker.get())
        }
        // Runs after every addTracker call in this method, including the flag-dependent ones
        // above.
        trackerManager.initialize()
    }

}
