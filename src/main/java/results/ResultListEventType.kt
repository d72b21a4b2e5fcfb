package results

/** The events the harmonised (web) result list sends to the app, by their message names. */
enum class ResultListEventType(val eventName: String) {
    SAVE_JOB_AD("saveJobAd"),
    CREATE_JOB_AGENT("createJobAgent"),
    SEARCH_PERFORMED("searchPerformed"),
    FILTER_SET("filterSet"),
    FILTER_REMOVED("filterRemoved"),
    LOADED_MORE_DATA("loadedMoreData")
}
