package app.tracking

/** Which result list a page of listings was loaded into. */
enum class ResultListScreenType(val trackingValue: String) {
    SEARCH_RESULTS("search results"),
    ALERT_RESULTS("alert results"),
    DISCOVER_RESULTS("discover results")
}
