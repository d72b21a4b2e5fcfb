package com.stepstone.base.util.scheduler.tipsandfeedback

import android.content.Context
import app.models.SearchCriteriaModel
import resources.R

/** What a tips & feedback worker found; it gives the notification's message. */
sealed class TipsAndFeedbackEvent {

    abstract fun getMessage(context: Context): String

    /** Jobs found for the user's most recent search. */
    class ListingsFoundEvent(val listingCount: Int, val searchCriteriaModel: SearchCriteriaModel) : TipsAndFeedbackEvent() {
        override fun getMessage(context: Context): String = context.resources.getQuantityString(
            R.plurals.notification_job_agent_creation_listings, listingCount, listingCount, searchCriteriaModel.getCriteriaSummary()
        )
    }

    /** Jobs open for anyone, shown to a user who has not finished the onboarding. */
    class OnboardingListingCountEvent(val listingCount: Int) : TipsAndFeedbackEvent() {
        override fun getMessage(context: Context): String = context.resources.getQuantityString(
            R.plurals.notification_onboarding_not_completed_listings, listingCount, listingCount
        )
    }
}
