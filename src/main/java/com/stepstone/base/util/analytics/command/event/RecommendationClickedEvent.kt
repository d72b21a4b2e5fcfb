package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** A recommended listing was clicked: which listing it was recommended for, and by what. */
class RecommendationClickedEvent(
    application: Application,
    sourceListingId: String,
    listingId: String,
    recommenderType: RecommenderType
) : AnalyticsEvent(
    application,
    "Recommendation clicked",
    mapOf("sourceListingId" to sourceListingId, "listingId" to listingId, "recommenderType" to recommenderType.trackingValue)
) {

    /** What produced the recommendation. */
    enum class RecommenderType(val trackingValue: String) {
        SIMILAR_LISTINGS("similar listings"),
        USER_RECOMMENDATIONS("user recommendations")
    }
}
