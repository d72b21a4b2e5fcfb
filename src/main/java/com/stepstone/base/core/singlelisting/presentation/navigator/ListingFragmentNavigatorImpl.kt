/*
 * Each method starts an activity or dialog from the injected activity, except openLocationPrompt,
 * which starts from the given fragment so the result comes back to that fragment. Listing intents
 * carry the offer id, the current time and the Recommendation entry point. Login intents come from
 * a flow taken from the provider at each call, and their request codes are the ones the screen
 * checks in onActivityResult.
 */
package com.stepstone.base.core.singlelisting.presentation.navigator

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.analytics.CallToActionSource
import app.analytics.ScreenCallback
import app.models.JobOffer
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import navigation.AlertIntentFactory
import navigation.DiscoverNavigationFlow
import navigation.DiscoverNavigationHandler
import java.text.NumberFormat
import javax.inject.Provider
import toothpick.InjectConstructor

/**
 * Opens what the job ad screen leads to from its activity. Login is asked for with request
 * [LOGIN_REQUEST_CODE] (the recommendations' save) or [SAVE_LOGIN_REQUEST_CODE] (saving the ad).
 */
@InjectConstructor
class ListingFragmentNavigatorImpl(
    private val activity: SCActivity,
    private val listingIntentFactory: DiscoverNavigationHandler,
    private val loginIntentFactory: Provider<DiscoverNavigationFlow>,
    private val alertIntentFactory: AlertIntentFactory
) : ListingFragmentNavigator {

    override fun openListing(offer: JobOffer, trackingData: ScreenCallback) {
        // Every other optional argument is null; only the id, the time and the tracking data vary.
        activity.startActivity(
            listingIntentFactory.createListingIntent(
                offer.id, null, null, null, System.currentTimeMillis(), null, null, trackingData,
                SCListingScreenEntryPoint.Recommendation
            )
        )
    }

    /**
     * Builds the same intent as openListing, so a swipe and a tap open the ad alike.
     */
    override fun openListingFromSwipe(offer: JobOffer, trackingData: ScreenCallback) {
        activity.startActivity(
            listingIntentFactory.createListingIntent(
                offer.id, null, null, null, System.currentTimeMillis(), null, null, trackingData,
                SCListingScreenEntryPoint.Recommendation
            )
        )
    }

    override fun openLogin() {
        // Started from the activity, so the result goes to the activity's onActivityResult.
        activity.startActivityForResult(
            loginIntentFactory.get().createIntent(SCLoginFlowEntryPoint.LoginWithSocialButtons.SaveJobFromListingRecommendation),
            LOGIN_REQUEST_CODE
        )
    }

    override fun openLocationPrompt(fragment: Fragment) {
        // Started from the fragment so the result reaches that fragment; the presenter reloads
        // only on RESULT_LOGGED_IN with SAVE_LOGIN_REQUEST_CODE.
        fragment.startActivityForResult(
            loginIntentFactory.get().createIntent(SCLoginFlowEntryPoint.LoginWithSocialButtons.SaveJobFromListing),
            SAVE_LOGIN_REQUEST_CODE
        )
    }

    override fun showSalaryRange(minSalary: Double, maxSalary: Double) {
        // The integer format depends on the locale: 41999.7 and 55000.0 show as "42,000 – 55,000"
        // in an English locale, with no currency.
        val numberFormat = NumberFormat.getIntegerInstance()
        AlertDialog.Builder(activity)
            .setMessage("${numberFormat.format(minSalary)} – ${numberFormat.format(maxSalary)}")
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** The notify-me flow: a job alert for ads like this one. */
    override fun navigateForResult(requestCode: Int) {
        activity.startActivityForResult(
            alertIntentFactory.createAlertIntentFromSource(CallToActionSource.FROM_LISTING),
            requestCode
        )
    }

    /**
     * The request codes must stay distinct from each other and from any other request code the
     * screen handles, because onActivityResult tells the flows apart by them alone.
     */
    companion object {
        const val LOGIN_REQUEST_CODE = 60
        const val SAVE_LOGIN_REQUEST_CODE = 61
        const val RESULT_LOGGED_IN = 1004
    }
}
