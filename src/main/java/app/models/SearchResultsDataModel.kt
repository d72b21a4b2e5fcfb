/*
 * Holds pages of job search results in three lists (main, regional-extended and recommended), with
 * a total count for each list and the current offset. merge appends a further page and takes its
 * offset, and the flags derived from the lists and sizes are recomputed in each new copy. Lookup
 * by listing id scans all three lists as one. withUpdatedOffers returns copies of the lists with
 * matching offers swapped in, leaving this model unchanged.
 */
package app.models

import kotlin.Triple as Triplet

data class SearchResultsDataModel(
    val mainOffers: List<JobOffer> = emptyList(),
    val regionalExtendedOffers: List<JobOffer> = emptyList(),
    val recommendedOffers: List<JobOffer> = emptyList(),
    val allMainOffersSize: Long = -1L,
    val allRegionalExtendedOffersSize: Long = -1L,
    val allRecommendedOffersSize: Long = -1L,
    val offset: Long = -1L,
    val isMpsEnabled: Boolean = false
) {
    val noOffers: Boolean = mainOffers.isEmpty() && regionalExtendedOffers.isEmpty() && recommendedOffers.isEmpty()
    // True once the next 50 offers after the offset reach the combined total
    val isLastPage: Boolean = offset + 50 >= allMainOffersSize + allRegionalExtendedOffersSize + allRecommendedOffersSize
    // A size of -1 means it is not known
    val allSizesKnown: Boolean = allMainOffersSize != -1L && allRegionalExtendedOffersSize != -1L && allRecommendedOffersSize != -1L
    /**
     * Ids are joined in the order main, regional-extended, recommended, and repeated ids are kept.
     */
    val offerListingIds: List<String> = mainOffers.toIds() + regionalExtendedOffers.toIds() + recommendedOffers.toIds()
    /**
     * If an id appears in more than one list, find returns the first match in this order, so a
     * main offer wins.
     */
    private val allOffers: List<JobOffer> = (mainOffers + regionalExtendedOffers + recommendedOffers).toMutableList()
    /**
     * Example: sizes of 30, 5 and -1 give -1, not 34, because one unknown size makes the total
     * unknown.
     */
    val totalOffersSize: Long
        get() = if (allSizesKnown)
            allMainOffersSize + allRegionalExtendedOffersSize + allRecommendedOffersSize
        else
            -1L

    // Sizes are kept from this model when the new page has no offers
    fun merge(newModel: SearchResultsDataModel): SearchResultsDataModel {
        // Example: 50 main offers at offset 0 merged with a page of 20 main offers at offset 50
        // give 70 main offers and offset 50, and the new page's totals replace the old ones.
        return this.copy(mainOffers = this.mainOffers + newModel.mainOffers,
                regionalExtendedOffers = this.regionalExtendedOffers + newModel.regionalExtendedOffers,
                recommendedOffers = this.recommendedOffers + newModel.recommendedOffers,
                allMainOffersSize = if (newModel.noOffers) allMainOffersSize else newModel.allMainOffersSize,
                allRegionalExtendedOffersSize = if (newModel.noOffers) allRegionalExtendedOffersSize else newModel.allRegionalExtendedOffersSize,
                allRecommendedOffersSize = if (newModel.noOffers) allRecommendedOffersSize else newModel.allRecommendedOffersSize,
                offset = newModel.offset
        )
    }

    fun getOfferByListingId(listingId: String): JobOffer? {
        return if (noOffers) {
            null
        } else {
            allOffers.find { it.id == listingId }
        }
    }

    fun withUpdatedOffers(offersToUpdate: List<JobOffer>): Triplet<List<JobOffer>, List<JobOffer>, List<JobOffer>> {
        var updatedMainOffers = mainOffers.toMutableList()
        var updatedRecommendedOffers = recommendedOffers.toMutableList()
        var updatedRegionalExtendedOfers = regionalExtendedOffers.toMutableList()

        offersToUpdate.forEach { offerToUpdate ->
            updatedMainOffers = update(offerToUpdate, updatedMainOffers)
            updatedRegionalExtendedOfers = update(offerToUpdate, updatedRegionalExtendedOfers)
            updatedRecommendedOffers = update(offerToUpdate, updatedRecommendedOffers)
        }
        // The triple is ordered main, recommended, regional-extended, which differs from the
        // constructor's field order.
        return Triplet(updatedMainOffers, updatedRecommendedOffers, updatedRegionalExtendedOfers)
    }

    private fun update(offerToUpdate: JobOffer, listToUpdate: MutableList<JobOffer>): MutableList<JobOffer> {
        // Replaces every element whose id matches, edits the passed list in place, and returns
        // that same list.
        listToUpdate.forEachIndexed { index, jobOffer ->
            if (offerToUpdate.id == jobOffer.id) {
                listToUpdate[index] = offerToUpdate
            }
        }
        return listToUpdate
    }

    override fun toString(): String =
        "SCSearchResultsDataModel(mainOffers=$mainOffers, regionalExtendedOffers=$regionalExtendedOffers, recommendedOffers=$recommendedOffers, allMainOffersSize=$allMainOffersSize, allRegionalExtendedOffersSize=$allRegionalExtendedOffersSize, allRecommendedOffersSize=$allRecommendedOffersSize, offset=$offset, isMpsEnabled=$isMpsEnabled)"
}
