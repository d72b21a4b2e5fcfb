package tracking

import app.models.Listing

/** Page views of the apply flow's screens. */
interface ApplyPageViewTrackingRepository {

    fun trackScreeningQuestionsPageView(listingId: String, listingTitle: String)

    /** The ATSI form opened after the application was sent. */
    fun trackAtsiApplicationSent(listing: Listing)
}
