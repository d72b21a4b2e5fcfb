/*
 * Maps where a login or registration flow started to the fixed source label used in analytics.
 * sourceOf resolves an SCLoginFlowEntryPoint through a single when expression, while two other
 * methods return labels for sources that do not go through that mapping. The class holds no state,
 * so each label depends only on the argument.
 */
package com.stepstone.base.util.analytics

import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import toothpick.InjectConstructor

@InjectConstructor
class RegisterLoginSourceProvider {

    fun magicLinkSource() = "Magic_Link"

    /**
     * Returns the same literal as the LoginWithUserModel.OnBoardingStepsRegistration branch of
     * sourceOf, so changing one label without the other would split one source across two values.
     */
    fun onboardingLastSource() = "Onboarding_Last"

    /**
     * The when has no else branch and is the function's value, so the compiler requires every
     * entry point subtype to be covered. Adding a subtype therefore fails to build until it gets a
     * label here. Several subtypes share a label; for example, both onboarding first-screen
     * variants give Onboarding_First.
     */
    fun sourceOf(loginFlowEntryPoint: SCLoginFlowEntryPoint) = when (loginFlowEntryPoint) {
        is SCLoginFlowEntryPoint.LoginWithEmail.OnBoardingWelcome -> "Onboarding_First"
        is SCLoginFlowEntryPoint.LoginWithEmail.ProfileNotAuthorized -> "Profile_Login-Click"
        is SCLoginFlowEntryPoint.LoginWithSocialButtons.AppliedJobs -> "Applied_Jobs"
        is SCLoginFlowEntryPoint.LoginWithSocialButtons.ApplyBottomSheet,
        is SCLoginFlowEntryPoint.LoginWithSocialButtons.LoginWallInsideApplyBottomSheet -> "Apply_Click"
        is SCLoginFlowEntryPoint.LoginWithSocialButtons.ResultsListAttractorBanner -> "Resultlist_Banner"
        is SCLoginFlowEntryPoint.LoginWithSocialButtons.ResultsListAttractorRecommendation -> "Resultlist_Recommender"
        is SCLoginFlowEntryPoint.LoginWithSocialButtons.ResultsListFromAlerts -> ""
        // Branches without is match singleton objects by equality. Here the saved-jobs entry from
        // the email, user-model and social-button flows all report Saved_Jobs.
        SCLoginFlowEntryPoint.LoginWithEmail.SavedJobs,
        is SCLoginFlowEntryPoint.LoginWithUserModel.SavedJobs,
        SCLoginFlowEntryPoint.LoginWithSocialButtons.SavedJobs -> "Saved_Jobs"
        SCLoginFlowEntryPoint.LoginWithSocialButtons.LoginFromOnboardingValueProposition -> "Onboarding_Sections"
        is SCLoginFlowEntryPoint.LoginWithSocialButtons.Settings -> "Settings"
        is SCLoginFlowEntryPoint.LoginWithSocialButtons.TipsAndFeedbackNotification -> "Tips_And_Feedback_Notification"
        is SCLoginFlowEntryPoint.LoginWithSocialButtons.ShowSalaryFromListing -> "Listing_Salary-Check"
        is SCLoginFlowEntryPoint.LoginWithSocialButtons.ShowSalaryFromResultList -> "Resultlist_Salary-Check"
        is SCLoginFlowEntryPoint.LoginWithUserModel.OnBoardingSocialLogin -> "Onboarding_First"
        is SCLoginFlowEntryPoint.LoginWithUserModel.OnBoardingStepsRegistration -> "Onboarding_Last"
        is SCLoginFlowEntryPoint.LoginWithUserModel.ProfileNotAuthorized -> "Profile_Login-Click"
        is SCLoginFlowEntryPoint.LoginWithEmail.SuggestedTab,
        is SCLoginFlowEntryPoint.LoginWithUserModel.SuggestedTab -> "Suggested_Jobs"
        is SCLoginFlowEntryPoint.LoginWithSocialButtons.SaveJobFromListing -> "Listing_Save_Jobs-Click"
        is SCLoginFlowEntryPoint.LoginWithSocialButtons.SaveJobFromListingRecommendation -> "Listing_Recommendation_Save_Jobs-Click"
        is SCLoginFlowEntryPoint.LoginWithSocialButtons.SaveJobFromResultList -> "Resultlist_Save_Jobs-Click"
        is SCLoginFlowEntryPoint.LoginWithSocialButtons.SaveJobFromViewedJobsList -> "ViewedJobs_Save_Jobs-Click"
        is SCLoginFlowEntryPoint.LoginWithSocialButtons.SaveJobFromResultListAlerts -> "Resultlist_Alerts_Save_Jobs-Click"
        is SCLoginFlowEntryPoint.LoginWithSocialButtons.SaveJobFromSuggested -> "Suggested_Save_Jobs-Click"
        is SCLoginFlowEntryPoint.LoginWithSocialButtons.LoginPromptNotification -> "Notification-Login"
        SCLoginFlowEntryPoint.LoginWithSocialButtons.HardLoginWall -> "Hard_Login_Wall"
        SCLoginFlowEntryPoint.LoginWithSocialButtons.LoginFromResultList -> "Resultlist_Login-Click"
        SCLoginFlowEntryPoint.LoginWithSocialButtons.LoginWallFromHarmonisedJobAd -> "Listing_Login_Wall"
    }
}
