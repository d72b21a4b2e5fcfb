package com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item

import androidx.annotation.DrawableRes
import app.models.JobOffer
import listitem.AttractorPlacement

/** What one row of the offer list shows; [viewType] picks the row's view holder. */
sealed class ItemViewType(val viewType: Int) {

    /** An offer; [offerIndex] is its number among the numbered offers, -1 for bait rows. */
    data class Offer(val offer: JobOffer, val placement: AttractorPlacement?, val offerIndex: Int) : ItemViewType(OFFER)

    data class SearchHeader(val what: String?, val where: String?, @DrawableRes val iconResId: Int) : ItemViewType(SEARCH_HEADER)

    data class Separator(val text: String) : ItemViewType(SEPARATOR)

    object AlertBanner : ItemViewType(ALERT_BANNER)

    object AttractorLoginBanner : ItemViewType(ATTRACTOR_LOGIN_BANNER)

    object AttractorPlaceholder : ItemViewType(ATTRACTOR_PLACEHOLDER)

    object Divider : ItemViewType(DIVIDER)

    object Footer : ItemViewType(FOOTER)

    companion object {
        const val OFFER = 1
        const val SEARCH_HEADER = 2
        const val SEPARATOR = 3
        const val ALERT_BANNER = 4
        const val ATTRACTOR_LOGIN_BANNER = 5
        const val ATTRACTOR_PLACEHOLDER = 6
        const val DIVIDER = 13
        const val FOOTER = 14
    }
}
