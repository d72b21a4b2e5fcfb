package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** Recommended listings were shown: on what page, how many came and were asked for, which, and from what. */
class RecommendationShownEvent(
    application: Application,
    currentPage: String?,
    numberOfResults: Int,
    numberOfResultsRequested: Int,
    listingIds: Array<Int?>,
    recommenderType: RecommenderType
) : AnalyticsEvent(
    application,
    "Recommendations shown",
    mapOf(
        "resultsRequested" to numberOfResultsRequested.toString(),
        "resultsShown" to numberOfResults.toString(),
        "listingIds" to listingIds.filterNotNull().joinToString(","),
        "recommenderType" to recommenderType.trackingValue,
        "page" to currentPage.orEmpty()
    )
) {

    /** What produced the recommendations. */
    enum class RecommenderType(val trackingValue: String) {
        SIMILAR_LISTINGS("similar listings"),
        USER_RECOMMENDATIONS("user recommendations")
    }
}
