/*
 * Returns a new alert list with every alert whose id equals the given id removed, leaving the
 * input list unchanged.
 */
package com.stepstone.feature.alerts.screen.list.fragment

import com.stepstone.feature.alerts.presentation.model.Alert as FilterItem

private fun removeById(list: List<FilterItem>, id: String): List<FilterItem> {
    val filteredList = list.toMutableList()
    return filteredList.apply {
        removeAll { it.id == id }
    }
}

fun excludeId(list: List<FilterItem>, id: String) =
    removeById(list = list, id = id)
