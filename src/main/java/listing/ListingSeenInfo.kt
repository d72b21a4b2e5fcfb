package listing

/** The listing a result list showed to the user, to be marked as seen. */
data class ListingSeenInfo(val listingId: String)
