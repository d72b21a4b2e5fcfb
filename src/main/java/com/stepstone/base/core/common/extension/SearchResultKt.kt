package com.stepstone.base.core.common.extension

import app.resultlist.SearchResult
import listitem.ListItem

/**
 * Applies what every composed result list page shares: an offer that the extension blocks
 * (regional, recommended) repeat from an earlier row is shown only once, at its first row.
 * Attractor rows (offers with a placement) are kept as they are.
 */
fun SearchResult.applyCommonExtensions(): SearchResult {
    val seenIds = HashSet<Any?>()
    return copy(items = items.filter { item ->
        item !is ListItem.Offer || item.placement != null || seenIds.add(item.listing.id)
    })
}
