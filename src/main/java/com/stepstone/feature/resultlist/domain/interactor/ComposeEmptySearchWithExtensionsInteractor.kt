/*
 * Prepends a search header to a copy of the search result's items. The header is built from the
 * criteria's what description, its where value and the no-results drawable.
 */
package com.stepstone.feature.resultlist.domain.interactor

import app.models.SearchCriteriaModel
import app.resources6.DrawableResources
import listitem.ListItem
import app.resultlist.SearchResult
import toothpick.InjectConstructor

@InjectConstructor
class ComposeEmptySearchWithExtensionsInteractor {

    fun compose(searchResult: SearchResult, searchCriteria: SearchCriteriaModel): List<ListItem> {

        val searchWithHeader = searchResult.items.toMutableList()
        val header: ListItem = ListItem.SearchHeader(
            searchCriteria.what.description,
            searchCriteria.where,
            DrawableResources.ic_no_results_search_48dp
        )


        // Index 0 puts the header above every offer, so an empty item list yields a list holding
        // only the header.
        searchWithHeader.add(0, header)

        return searchWithHeader
    }
}
