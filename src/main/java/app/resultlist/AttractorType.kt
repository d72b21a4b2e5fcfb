package app.resultlist

/** The kind of attractor block inserted after the first offer of the result list. */
enum class AttractorType {
    Promo,
    Placeholder,
    Recommendations,
    Bait,
    FakeBait,
    None
}
