/*
 * Turns each domain list item into an ItemWrapper around its matching ItemViewType, with one case
 * per item kind.
 */
package com.stepstone.base.core.offerlist.domain

import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemViewType
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemWrapper
import listitem.ListItem
import toothpick.InjectConstructor

/** Maps a result list item to the row that shows it. */
@InjectConstructor
class ListItemMapper {

    /**
     * Only offers receive offerIndex; every other kind ignores it. The when has no else, so the
     * code compiles only while every ListItem kind is mapped.
     */
    fun map(item: ListItem, offerIndex: Int): ItemWrapper<*> = ItemWrapper(
        when (item) {
            is ListItem.Offer -> ItemViewType.Offer(item.listing, item.placement, offerIndex)
            is ListItem.SearchHeader -> ItemViewType.SearchHeader(item.what, item.where, item.iconResId)
            is ListItem.Separator -> ItemViewType.Separator(item.text)
            ListItem.AlertBanner -> ItemViewType.AlertBanner
            // The promo item is shown as the login banner row.
            ListItem.AttractorPromo -> ItemViewType.AttractorLoginBanner
            ListItem.AttractorPlaceholder -> ItemViewType.AttractorPlaceholder
            ListItem.Divider -> ItemViewType.Divider
            ListItem.Footer -> ItemViewType.Footer
        }
    )
}
