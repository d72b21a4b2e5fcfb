/*
 * Declares one fire-and-forget call per onboarding event; none returns a value, and only
 * trackSectionClick takes an argument, the value proposition the user tapped.
 */
package tracking

import valueproposition.LoginValueProposition

/** Analytics events of the first-visit onboarding screens. */
interface EventTrackingRepository {

    fun trackGoogleLoginClick()

    fun trackFacebookLoginClick()

    fun trackSkip()

    fun trackSectionClick(value: LoginValueProposition)

    fun trackSmoothRegEmailUnknown()

    fun trackProfileSkillsNotPresent()

    fun trackProfileSkillsPresent()

    fun trackUserSkillsAdded()

    fun trackS2sSkillsAdded()

    fun trackJd2sSkillsAdded()

    fun trackNoJaAndPushCreated()

    fun trackNextClicked()

    fun trackSearchEvent()
}
