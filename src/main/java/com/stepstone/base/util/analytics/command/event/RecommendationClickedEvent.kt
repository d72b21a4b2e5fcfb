package com.stepstone.base.util.analytics.command.event

import android.app.Application

/**
 * Similar listings of a listing: how many came and were asked for, which they are, and from what
 * recommender.
 */
class RecommendationClickedEvent(
    application: Application,
    sourceListingId: String,
    numberOfResults: Int,
    numberOfResultsRequested: Int,
    similarListingIds: Array<Int?>,
    recommenderType: RecommenderType
) : AnalyticsEvent(
    application,
    "Similar listings",
    mapOf(
        "sourceListingId" to sourceListingId,
        "resultsShown" to numberOfResults.toString(),
        "resultsRequested" to numberOfResultsRequested.toString(),
        "listingIds" to similarListingIds.filterNotNull().joinToString(","),
        "recommenderType" to recommenderType.trackingValue
    )
) {

    /** What produced the recommendation. */
    enum class RecommenderType(val trackingValue: String) {
        SIMILAR_LISTINGS("similar listings"),
        USER_RECOMMENDATIONS("user recommendations")
    }
}
