package app.models

import app.analytics.ScreenCallback
import app.tracking.TrackingSource

/** One offer to save or unsave, with the screen and source it is tracked under. */
data class OfferSaveRequest(
    val offer: JobOffer,
    val searchAndListingTrackingInfo: ScreenCallback?,
    val source: TrackingSource,
    val position: Int? = null
)
