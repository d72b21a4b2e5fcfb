/*
 * Declares both sides of the listing-details screen's MVP pair. View holds the rendering commands
 * and the few queries the presenter issues. Presenter holds the lifecycle, user actions and
 * tracking that the view forwards to it. Presenter also extends
 * RecommendationsFunctionalityDelegate, so the screen's recommendation behaviour is reached
 * through the same object.
 */
package com.stepstone.base.core.singlelisting.presentation

import android.os.Bundle
import app.models.ContactDetails
import app.models.JobOffer
import app.models.Listing
import app.models.SalaryDetails
import app.analytics.ScreenCallback
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCScreenEntryPoint
import com.stepstone.base.presentation.RecommendationsFunctionalityDelegate
import com.stepstone.base.core.singlelisting.presentation.view.displaystategy.ListingSection
import mvp.BasePresenter2
import webpage.WebPageLoadingListener
import mvp.BaseView

/** The job ad (listing details) screen: what its presenter shows on the view, and what the view asks of it. */
interface ListingFragmentContract {

    interface View : BaseView {
        val savedState: Bundle
        fun showApplyNow(listing: Listing)
        fun setApplyNowEnabled(enabled: Boolean)
        fun bindListing(listing: Listing)
        fun onListingLoaded(listing: Listing)
        fun showError()
        fun reloadLocation()
        fun notifySalaryRange()
        fun openListing(listingLocalId: String, listingServerId: String)
        fun clearListing()
        fun showListing(listing: Listing)
        fun updateListing(listing: Listing)
        fun finishActivity()
        fun scheduleApplyNow()
        fun showSalary(salaryDetails: SalaryDetails)
        fun applySalaryDetails(salaryDetails: SalaryDetails, useAlternate: Boolean)
        fun showMessage(message: Int)
        fun onRecruiterContact(recruiterContact: ContactDetails)
        fun clearEntryPoint()
        fun attachBottomSheet()
        fun setLoading(show: Boolean)
        fun onRecommendationsLoaded(recommendations: List<JobOffer>)
        fun refreshOptionsMenu()
        /**
         * Nullable, so callers must handle a view that has no SCActivity.
         */
        fun getScActivity(): SCActivity?
        fun loadWebPage(content: String, webPageLoadingListener: WebPageLoadingListener?)
    }

    interface Presenter : BasePresenter2<View>, RecommendationsFunctionalityDelegate {
        /**
         * entryPoint and recommendationsOptions may be null. listingServerId and the auto-apply
         * flag are required.
         */
        fun initialize(
            shouldApplyAutomatically: Boolean,
            entryPoint: SCScreenEntryPoint?,
            listingServerId: String,
            recommendationsOptions: ScreenCallback?
        )
        fun loadListing()
        fun resume()
        fun refresh()
        /**
         * Receives only the request and result codes, with no Intent data.
         */
        fun onActivityResult(requestCode: Int, resultCode: Int)
        fun isRestricted(): Boolean
        /**
         * The activity is nullable, which matches what the view's getScActivity returns.
         */
        fun openLocation(location: String, activity: SCActivity?)
        fun onPrimaryActionClicked()
        fun onListingVisible()
        /**
         * Only deepLinkUrl, searchAndListingTrackingInfo and appEntranceSource may be null, and
         * the two Boolean flags are required.
         */
        fun trackListingLoaded(
            useAlternate: Boolean,
            isResultOfMakingSearch: Boolean,
            deepLinkUrl: String?,
            searchAndListingTrackingInfo: ScreenCallback?,
            appEntranceSource: String?
        )
        fun onHarmonizedApplyDismissed()
        fun onSectionClicked(section: ListingSection)
        /**
         * data is nullable, so an event may arrive with no payload.
         */
        fun onJavascriptEvent(name: String, data: String?)
        /** Whether the listing shown asks for the improved salary info. */
        fun viewState(): Boolean
    }
}
