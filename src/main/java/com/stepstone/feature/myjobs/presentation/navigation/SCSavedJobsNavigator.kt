/*
 * Starts screens from the saved-jobs list. Listing intents are built by DiscoverNavigationHandler
 * from the offer's id and its SCListingModelMapper mapping, then started from the injected
 * activity. The two listing paths differ only in the entry point they pass.
 */
package com.stepstone.feature.myjobs.presentation.navigation

import app.models.JobOffer
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.domain.model.mapper.SCListingModelMapper
import navigation.DiscoverNavigationFlow
import navigation.DiscoverNavigationHandler
import javax.inject.Singleton
import toothpick.InjectConstructor
import app.analytics.ScreenCallback
import scope.ActivityScope

@Singleton
@ActivityScope
@InjectConstructor
class SCSavedJobsNavigator(
    private val activity: SCActivity,
    private val listingScreenIntentFactory: DiscoverNavigationHandler,
    private val loginScreenIntentFactory: DiscoverNavigationFlow,
    private val listingMapper: SCListingModelMapper
) {
    /**
     * Tags the listing with the SavedJobs entry point. A null screenCallback is passed through as
     * is.
     */
    fun openSavedJobListing(selectedListing: JobOffer, screenCallback: ScreenCallback?) {
        val listingScreenIntent =
            listingScreenIntentFactory.createListingIntent(
                selectedListing.id,
                listingMapper.map(selectedListing),
                screenCallback,
                SCListingScreenEntryPoint.SavedJobs
            )
        activity.startActivity(listingScreenIntent)
    }

    /**
     * Delegates to the private helper, which differs from openSavedJobListing only in using the
     * CompleteApplication entry point.
     */
    fun navigateToCompleteApplication(selectedListing: JobOffer, screenCallback: ScreenCallback?) =
        startListingWithCompleteApplication(selectedListing, screenCallback)

    private fun startListingWithCompleteApplication(selectedListing: JobOffer, screenCallback: ScreenCallback?) {
        val entryPoint = SCListingScreenEntryPoint.ResultListCallToAction.CompleteApplication

        val listingScreenIntent = listingScreenIntentFactory.createListingIntent(
            selectedListing.id,
            listingMapper.map(selectedListing),
            screenCallback,
            entryPoint
        )
        activity.startActivity(listingScreenIntent)
    }

    /**
     * Started from the fragment, so that fragment receives the login result under requestCode.
     */
    fun startLoginForResult(
        fragment: SCFragment,
        entryPoint: SCLoginFlowEntryPoint,
        requestCode: Int
    ) =
        fragment.startActivityForResult(loginScreenIntentFactory.createIntent(entryPoint), requestCode)
}
