package results

/** The sort orders the web result list reports, by their reported value. */
enum class SortingType(val value: String) {
    RECENT("recent"),
    RELEVANT("relevant")
}
