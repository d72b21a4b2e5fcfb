/*
 * Checks which trackers SCTrackerConfigurator registers, using a FeatureResolver stub in which
 * only the given flags are on. Each tracker is passed as a toothpick Lazy around a tracker built
 * on a reporter the test keeps. After registration, a profile event and an apply event go through
 * the manager, and each reporter's lastEvents shows what reached it. The Adjust Lazy throws if it
 * is ever built, so it must stay unbuilt while its flag is off.
 */
package com.stepstone.base.util.analytics

import android.app.Application
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.features.StringFeatureFlag
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.core.tracking.reporter.FacebookAnalyticsReporter
import com.stepstone.base.core.tracking.reporter.SCCrashlyticsReporter
import com.stepstone.base.core.tracking.reporter.SCFirebaseAnalyticsReporter
import com.stepstone.base.core.tracking.reporter.SCSSAReporter
import com.stepstone.base.core.tracking.tracker.AdobeAnalyticsTracker
import com.stepstone.base.core.tracking.tracker.FacebookAnalyticsTracker
import com.stepstone.base.core.tracking.tracker.SCAdjustTracker
import com.stepstone.base.core.tracking.tracker.SCCrashlyticsTracker
import com.stepstone.base.core.tracking.tracker.SCFirebaseAnalyticsTracker
import com.stepstone.base.core.tracking.tracker.SCSSATracker
import com.stepstone.base.core.tracking.tracker.SCTealiumTracker
import com.stepstone.feature.profile.utils.analytics.command.event.SCProfileEventFactory
import com.stepstone.installed.harmonizedappadapters.util.event.ApplyFirebaseTrackingCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import toothpick.Lazy

class SCTrackerConfiguratorTest {

    private val application = Application()
    private val adobe = AdobeAnalyticsReporter()
    private val firebase = SCFirebaseAnalyticsReporter()
    private val ssa = SCSSAReporter()
    private val facebook = FacebookAnalyticsReporter()
    private val tealium = SCTealiumTracker()

    /**
     * isEnabled answers only from the given set; every other query returns a constant, so only
     * feature flags change the result.
     */
    private class Flags(private val enabled: Set<FeatureFlag>) : FeatureResolver {
        override fun isEnabled(featureConfig: FeatureFlag) = featureConfig in enabled
        override fun getString(featureConfig: StringFeatureFlag) = ""
        override fun shouldShowUserRecommendations() = false
        override fun hasRemoteConfigValue() = false
        override fun isWorkPreferencesSectionEnabled() = false
        override fun isEnglishOrGermanLocale() = false
        override fun isSpecialApplyButtonEnabled(specialApplyButtonSupported: Boolean) = false
        override fun isSocialLoginEnabled() = false
    }

    /**
     * Returns a fresh manager each time, so trackers from one configuration do not leak into
     * another.
     */
    private fun configure(vararg enabled: FeatureFlag): SCTrackerManager {
        val manager = SCTrackerManager()
        SCTrackerConfigurator(
            Flags(enabled.toSet()),
            Lazy { SCCrashlyticsTracker(SCCrashlyticsReporter()) },
            Lazy { AdobeAnalyticsTracker(adobe) },
            Lazy<SCAdjustTracker> { throw AssertionError("Adjust tracker built with its flag off") },
            Lazy { SCSSATracker(ssa) },
            Lazy { SCFirebaseAnalyticsTracker(firebase) },
            Lazy { FacebookAnalyticsTracker(facebook) },
            Lazy { tealium }
        ).registerTrackers(manager)
        return manager
    }

    @Test
    fun flaggedTrackersReceiveEventsOnlyWhenOnAndAdobeAndFirebaseAlways() {
        // Only TEALIUM_TRACKING is on, so SSA, Facebook and Adjust stay off.
        val manager = configure(FeatureFlag.TEALIUM_TRACKING)

        manager.track(SCProfileEventFactory(application).createEvent("ProfileSaved", mapOf("profile.section" to "cv")))
        manager.track(ApplyFirebaseTrackingCommand(application, mapOf("step" to "sent")))

        // Adobe sees only the profile action and not the apply event, while Firebase sees only the
        // apply event.
        assertEquals(listOf("action ProfileSaved {profile.section=cv}"), adobe.lastEvents)
        // Tealium receives the same list that Adobe does.
        assertEquals(adobe.lastEvents, tealium.lastEvents)
        assertEquals(listOf("event apply_web_view_event {step=sent}"), firebase.lastEvents)
        assertTrue(ssa.lastEvents.isEmpty() && facebook.lastEvents.isEmpty())
    }
}
