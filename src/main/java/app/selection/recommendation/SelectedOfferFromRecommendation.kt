/*
 * Value type pairing a job offer chosen from a recommendation with its screen tracking callback.
 * Equality and hashing cover both fields, so they rely on ScreenCallback's own equals and
 * hashCode.
 */
package app.selection.recommendation

import app.models.JobOffer
import app.analytics.ScreenCallback

internal class SelectedOfferFromRecommendation(
    val listing: JobOffer,
    val searchAndListingTrackingInfo: ScreenCallback
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedOfferFromRecommendation) return false

        if (listing != other.listing) return false
        if (searchAndListingTrackingInfo != other.searchAndListingTrackingInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, field hashes h1 and h2 combine as 31 * h1 + h2, in Int arithmetic that may
        // wrap.
        var result = listing.hashCode()
        result = 31 * result + searchAndListingTrackingInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "SCSelectedOfferItemFromUserRecommendationModel(" +
               "listing=$listing, " +
               "searchAndListingTrackingInfo=${searchAndListingTrackingInfo})"
    }
}
