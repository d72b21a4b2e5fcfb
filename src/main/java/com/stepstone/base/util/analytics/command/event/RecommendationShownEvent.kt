package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** Recommended listings were shown: how many were asked for, which came, and from what. */
class RecommendationShownEvent(
    application: Application,
    numberOfResultsRequested: Int,
    listingIds: Array<Int?>,
    recommenderType: RecommenderType,
    currentPage: String?
) : AnalyticsEvent(
    application,
    "Recommendations shown",
    mapOf(
        "resultsRequested" to numberOfResultsRequested.toString(),
        "resultsShown" to listingIds.size.toString(),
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
