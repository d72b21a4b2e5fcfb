/*
 * The saved-jobs configuration. A click opens the saved listing, a long click goes to completing
 * the application, and the fragment_my_jobs layout is used. When a listing changes, it is mapped
 * to a JobOffer and the matching row in the fragment's adapter is replaced in place. The instance
 * injects itself in the activity scope on construction.
 */
package com.stepstone.feature.myjobs.presentation.view.screenconfiguration

import app.resources.Layouts
import com.stepstone.base.domain.model.mapper.SCListingModelMapper
import com.stepstone.feature.myjobs.presentation.view.SCMyJobsFragment
import app.models.JobOffer
import app.models.Listing
import app.analytics.ScreenCallback
import injection.injectWithActivityScope as inject

class SavedJobsScreenConfiguration(
    myJobsFragment: SCMyJobsFragment,
    private val listingModelMapper: SCListingModelMapper
) : BaseScreenConfiguration(myJobsFragment) {

    init {
        inject(this, activity)
    }

    override fun onListingUpdated(listing: Listing?, applicationSent: Boolean) {
        // A null listing returns early. applicationSent is not used here.
        val exactListing = listing?.let { listingModelMapper.toJobOffer(it) } ?: return
        val index = indexOfListing(exactListing.id)
        // A listing that is not in the adapter is ignored, so no row is added.
        if (index == -1) {
            return
        }
        fragment.replaceListing(exactListing, index)
    }

    override fun onListingClicked(
        selectedListing: JobOffer,
        position: Int,
        callback: ScreenCallback?
    ) {
        fragment.navigator.openSavedJobListing(selectedListing, callback)
    }

    override fun onListingLongClicked(
        selectedListing: JobOffer,
        position: Int,
        callback: ScreenCallback?
    ) {
        fragment.navigator.navigateToCompleteApplication(selectedListing, callback)
    }

    override val layoutResId: Int
        get() = Layouts.fragment_my_jobs
}
