package contract

import app.models.Listing
import mvp.BasePresenter2

/** Drives the embedded (web) apply form: stores the apply status the page reports and tracks it. */
interface ApplyEmbeddedPresenter : BasePresenter2<ApplyEmbeddedView> {

    fun applyWithStatus(listingModel: Listing, withTracking: Boolean)

    fun apply(listingModel: Listing, trackListingAction: Boolean, jobApplicationId: String?)

    fun onPageLeave()
}
