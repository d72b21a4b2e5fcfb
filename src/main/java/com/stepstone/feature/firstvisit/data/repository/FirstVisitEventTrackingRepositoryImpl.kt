/*
 * Sends onboarding analytics events. Each public method maps one user action to a fixed event name
 * and optional parameters, then passes them to the shared track helper. The helper has the event
 * factory build the event and the tracker manager send it. Section clicks take their name from the
 * chosen value proposition.
 */
package com.stepstone.feature.firstvisit.data.repository

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.feature.firstvisit.util.analytics.command.event.factory.FirstVisitEventFactory
import valueproposition.LoginValueProposition
import tracking.EventTrackingRepository
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
internal class FirstVisitEventTrackingRepositoryImpl(
    private val trackerManager: SCTrackerManager,
    private val eventFactory: FirstVisitEventFactory
) : EventTrackingRepository {

    override fun trackGoogleLoginClick() = track(
        trackName = "Onboarding Welcome Social Login click - Google"
    )

    override fun trackFacebookLoginClick() = track(
        trackName = "Onboarding Welcome Social Login click - Facebook"
    )

    /**
     * Only the skip event carries a parameter, the flag set to "1"; the other events send an empty
     * map.
     */
    override fun trackSkip() = track(
        trackName = "Onboarding Skip",
        params = mapOf("onboarding.skipevent" to "1")
    )

    /**
     * The event name depends on which section was tapped; for example, SAVED_JOBS sends
     * "Onboarding Saved Jobs Click".
     */
    override fun trackSectionClick(value: LoginValueProposition) = track(
        trackName = getSectionTrackName(value)
    )

    override fun trackSmoothRegEmailUnknown() = track(
        trackName = "Onboarding v2 Smooth Reg Email Unknown"
    )

    override fun trackProfileSkillsNotPresent() = track(
        trackName = "Onboarding v2 Profile Skills Not Present"
    )

    override fun trackProfileSkillsPresent() = track(
        trackName = "Onboarding v2 Profile Skills Present"
    )

    override fun trackUserSkillsAdded() = track(
        trackName = "Onboarding v2 User Skills Added"
    )

    override fun trackS2sSkillsAdded() = track(
        trackName = "Onboarding v2 S2S Skills Added"
    )

    override fun trackJd2sSkillsAdded() = track(
        trackName = "Onboarding v2 JD2S Skills Added"
    )

    override fun trackNoJaAndPushCreated() = track(
        trackName = "No JA and Push created"
    )

    override fun trackNextClicked() = track(
        trackName = "Onboarding v2 Next click"
    )

    override fun trackSearchEvent() = track(
        trackName = "Onboarding v2 Search"
    )

    /**
     * The default builds a fresh empty map on every call, so no map is shared between events.
     */
    private fun track(trackName: String, params: Map<String, String> = mutableMapOf()) {
        trackerManager.track(eventFactory.createEvent(trackName, params))
    }

    /**
     * The when is an expression over the enum with no else branch, so it must list every value.
     * Adding a value to the enum stops this from compiling until a name is added here.
     */
    private fun getSectionTrackName(value: LoginValueProposition): String {
        return when (value) {
            LoginValueProposition.DOCUMENTS -> "Onboarding CV Click"
            LoginValueProposition.PROFILE -> "Onboarding Profile Click"
            LoginValueProposition.RECOMMENDED_JOBS -> "Onboarding Recommended Jobs Click"
            LoginValueProposition.SALARY_INFORMATION -> "Onboarding Salary Click"
            LoginValueProposition.SAVED_JOBS -> "Onboarding Saved Jobs Click"
            LoginValueProposition.SEARCH_HISTORY -> "Onboarding Search History Click"
        }
    }
}
