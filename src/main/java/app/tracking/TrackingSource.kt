package app.tracking

/** Where a save or unsave of an offer was started, as tracking reports it. */
enum class TrackingSource(val trackingValue: String) {
    Default("result list"),
    Listing("listing")
}
