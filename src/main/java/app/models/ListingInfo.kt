package app.models

/** How the user stands with one listing: its id, how one applies to it and the application's state. */
data class ListingInfo(
    val listingId: String,
    val applyType: ApplyType?,
    val applyStatus: ApplyStatusModel?
)
