/*
 * Value type for a job offer picked from an alert. Equality and hashing cover all four fields,
 * including the private listing index.
 */
package app.selection.alert

import app.models.JobOffer

internal class SelectedOfferFromAlert(
    private val listingIndex: Int,
    val alertId: String,
    val sinceDate: Long,
    val listing: JobOffer
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedOfferFromAlert) return false

        if (listingIndex != other.listingIndex) return false
        if (alertId != other.alertId) return false
        if (sinceDate != other.sinceDate) return false
        if (listing != other.listing) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier hash over the same fields that equals compares, so equal
        // objects hash alike.
        var result = listingIndex
        result = 31 * result + alertId.hashCode()
        result = 31 * result + sinceDate.hashCode()
        result = 31 * result + listing.hashCode()
        return result
    }

    /**
     * The printed label differs from the class name.
     */
    override fun toString(): String =
        "SCSelectedOfferItemFromAlertModel(" +
        "listingIndex=$listingIndex, " +
        "alertId=$alertId, " +
        "sinceDate=$sinceDate, " +
        "listing=$listing)"
}
