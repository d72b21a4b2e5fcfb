/*
 * Declares the two sides of the my-jobs screen. The presenter decides which tab's list is shown
 * and whether the login wall and action banner cover it. It then calls back into the view to
 * render lists, toggle pull-to-refresh, start login or open a listing.
 */
package com.stepstone.feature.myjobs.presentation

import app.models.JobOffer
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.feature.myjobs.presentation.model.OfferSelection
import mvp.BasePresenter2
import tabs.MyJobsTab

/** The my-jobs screen (saved, applied and viewed jobs tabs) and its presenter. */
interface SCMyJobsContract {

    interface View {
        /**
         * currentlySelectedListingId is the listing to mark as selected; the presenter passes an
         * empty string when nothing was opened on that tab.
         */
        fun showSavedJobs(savedJobs: List<JobOffer>, currentlySelectedListingId: String)
        fun showAppliedJobs(appliedJobs: List<JobOffer>, currentlySelectedListingId: String)
        fun showViewedJobs(viewedJobs: List<JobOffer>, currentlySelectedListingId: String)
        fun showLoginWall()
        fun hideLoginWall()
        fun showActionBanner()
        fun hideActionBanner()
        fun showListing()
        fun hideListing()
        fun setRefreshEnabled(isEnabled: Boolean)
        fun setPendingBadgeVisible(visible: Boolean)
        fun startLogin(entryPoint: SCLoginFlowEntryPoint, requestCode: Int)
        fun openListing(offer: JobOffer)
    }

    /**
     * Tab and offer selection getters and setters let the view read and restore the presenter's
     * state.
     */
    interface Presenter : BasePresenter2<View> {
        fun start()
        fun onReady()
        fun loadJobs(appEntranceSource: String?)
        fun loadVisible()
        fun refreshData()
        fun loadSavedJobs()
        fun loadAppliedJobs()
        fun onSavedTab()
        fun onAppliedTab()
        fun onViewedTab()
        fun getSelectedTab(): MyJobsTab
        fun setSelectedTab(tab: MyJobsTab)
        fun selectOffer(offerSelection: OfferSelection)
        fun getOfferSelected(): OfferSelection
        /**
         * The offer is nullable; the presenter ignores a null one.
         */
        fun onListingClicked(offer: JobOffer?)
        fun onListingsInserted()
        fun onSavedJobsSuccessfulLogin()
    }
}
