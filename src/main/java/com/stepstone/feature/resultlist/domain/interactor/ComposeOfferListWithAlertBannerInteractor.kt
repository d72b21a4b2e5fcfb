/*
 * Interleaves alert banner items into a page of list items when the search bar experiment enables
 * banners. Banner rows are chosen by the item's absolute position, index plus the caller's start
 * offset, so the pattern continues across pages. A short list gets one banner appended at its end.
 */
package com.stepstone.feature.resultlist.domain.interactor

import com.stepstone.base.util.experiment.resultlist.ResultListSearchBarConfig
import listitem.ListItem
import toothpick.InjectConstructor

private const val BANNER_COUNT = 2L
private const val BANNER_FREQUENCY = 20L

@InjectConstructor
class ComposeOfferListWithAlertBannerInteractor(
    private val resultListSearchBarExperiment: ResultListSearchBarConfig
) {

    fun insertBanners(listItems: List<ListItem>, startOffset: Long): List<ListItem> {
        val resultsWithBanners = mutableListOf<ListItem>()

        // With banners enabled and start offset 0, banners precede indexes 2, 22, 42. With offset
        // 50, (index + 50) % 20 == 2 holds at indexes 12 and 32.
        listItems.forEachIndexed { index, item ->
            if (isBannerRow(index + startOffset)) {
                resultsWithBanners += ListItem.AlertBanner
            }
            resultsWithBanners += item
        }

        // A list of 1 or 2 items never reaches a banner row, so one banner is added after it; when
        // banners are disabled the range 1..0 is empty and nothing is added.
        if (shouldShowBannerAtEnd(listItems.size)) {
            resultsWithBanners += ListItem.AlertBanner
        }

        return resultsWithBanners
    }

    private fun shouldShowBannerAtEnd(listSize: Int): Boolean {
        val bannersToShow = getBannerCount()
        return listSize in 1..bannersToShow
    }

    private fun getBannerCount(): Long {
        val bannerCount = if (resultListSearchBarExperiment.isAlertBannerEnabled()) {
            BANNER_COUNT
        } else 0L

        return bannerCount
    }

    // When banners are enabled, a banner goes before every row whose index within the frequency
    // window equals the banner count.
    private fun isBannerRow(rowIndex: Long): Boolean =
        getBannerCount() > 0L && rowIndex % BANNER_FREQUENCY == getBannerCount()
}
