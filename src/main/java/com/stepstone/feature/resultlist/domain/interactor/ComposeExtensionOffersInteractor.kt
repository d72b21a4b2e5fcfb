/*
 * Builds one result page from the main offers, then the regional-extension offers, then the
 * recommended offers, inserting a localized separator before an extension block only on certain
 * pages. Which pages qualify comes from computePageIndexes, which turns total counts into two page
 * indexes at 50 offers per page. The regional separator is checked against the set built from the
 * main and recommended totals. The recommended separator is checked against the set built from the
 * main and regional totals. Extension offers are always appended, even on pages where no separator
 * is added.
 */
package com.stepstone.feature.resultlist.domain.interactor

import resultresources.StringResources
import com.stepstone.base.core.common.data.SCResourcesRepository
import listitem.ListItem
import toothpick.InjectConstructor

@InjectConstructor
class ComposeExtensionOffersInteractor(private val resources: SCResourcesRepository) {

    fun composeOffers(
        page: Int,
        mainOffers: List<ListItem>,
        allMainOffersCount: Long,
        regionalExtendedOffers: List<ListItem>,
        allRegionalExtendedOffersCount: Long,
        recommendedOffers: List<ListItem>,
        allRecommendedOffersCount: Long
    ): List<ListItem> {

        val resultsWithExtensions = mainOffers.toMutableList()

        val recommendedExtensionPages = getRecommendedExtensionPages(allMainOffersCount, allRecommendedOffersCount)

        // The separator text is formatted with the number of regional offers on this page, not the
        // regional total.
        if (regionalExtendedOffers.isNotEmpty() && page.toLong() in recommendedExtensionPages) {
            resultsWithExtensions.add(
                ListItem.Separator(
                    resources.getString(
                        StringResources.result_list_separator_regional_extension,
                        regionalExtendedOffers.size
                    )
                )
            )
        }

        // Appending an empty list is a no-op, so the regional block is simply absent when there
        // are no regional offers.
        resultsWithExtensions.addAll(regionalExtendedOffers)
        val regionalExtensionPages = getRegionalExtensionPages(allMainOffersCount, allRegionalExtendedOffersCount)


        if (recommendedOffers.isNotEmpty() && page.toLong() in regionalExtensionPages){
            resultsWithExtensions.add(
                ListItem.Separator(
                    resources.getString(StringResources.result_list_header_semantic_extensions)
                )
            )

        }

        resultsWithExtensions.addAll(recommendedOffers)
        return resultsWithExtensions
    }

    private fun getRegionalExtensionPages(
        allMainOffersCount: Long,
        allRegionalExtendedOffersCount: Long
    ): Set<Long> {
        return computePageIndexes(allMainOffersCount, allRegionalExtendedOffersCount)
    }

    private fun getRecommendedExtensionPages(
        allMainOffersCount: Long,
        allRecommendedOffersCount: Long
    ): Set<Long>{
        return computePageIndexes(allMainOffersCount, allRecommendedOffersCount)
    }

    // Page index after the main offers and page index after the main plus the other collection's offers.
    private fun computePageIndexes (
        allMainOffersCount: Long,
        otherExtensionCollectionCount: Long
    ) : Set<Long> {
        // A count that is an exact multiple of 50 moves the index one page further. Example: main
        // 120 and other 30 give start 120/50 = 2 (remainder 20, no bump) and end 150/50 = 3 plus 1
        // for the zero remainder = 4, so the set is {2, 4}.
        val start = (allMainOffersCount / OFFERS_PER_PAGE_COUNT) + if (allMainOffersCount % OFFERS_PER_PAGE_COUNT == 0L) 1 else 0
        val end =
            ((allMainOffersCount + otherExtensionCollectionCount) / OFFERS_PER_PAGE_COUNT) + if ((allMainOffersCount + otherExtensionCollectionCount) % OFFERS_PER_PAGE_COUNT == 0L) 1 else 0
        // When both indexes are equal the set holds a single page.
        return setOf(start, end)
    }

    companion object {
        private const val OFFERS_PER_PAGE_COUNT = 50
    }
}
