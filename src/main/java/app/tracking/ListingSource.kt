package app.tracking

/** The list a listing was opened, saved or shown from, as tracking reports it. */
enum class ListingSource(val trackingValue: String) {
    SEARCH("search"),
    DISCOVER("discover"),
    SAVED_JOBS("saved jobs"),
    RECOMMENDATIONS("recommendations")
}
