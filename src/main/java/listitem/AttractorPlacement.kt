package listitem

/** Where a recommended offer sits in the result list, and how it is shown there. */
enum class AttractorPlacement {
    /** A recommendation for the user, listed when the search found nothing. */
    USER_RECOMMENDATION,
    /** One of the recommended offers of the attractor block among the results. */
    ATTRACTOR_OFFER,
    /** A recommended offer shown as bait for logging in. */
    ATTRACTOR_BAIT,
    /** A search result moved behind the divider and shown as bait. */
    ATTRACTOR_BAIT_FAKE
}
