/*
 * Turns filter values into URL query parameters on a builder. Both public methods pass through one
 * private routine, with recent searches first mapped to their filter items. Hidden filters are
 * dropped, and each remaining filter adds a parameter only when both its key and value exist.
 */
package com.stepstone.base.network.request.parameterprovider

import com.stepstone.base.db.model.FilterValue
import com.stepstone.base.db.model.SearchCriteriaMapper
import com.stepstone.base.util.UriBuilder as UrlBuilder
import javax.inject.Singleton

@Singleton
class SCFiltersUrlParamsProvider {

    private fun appendFilterItems(uriBuilder: UrlBuilder, filters: Collection<FilterValue>) {
        val filtersKeyValues = filters
            .filter { !it.isHidden }
            .map {
                // child filters are keyed by their parent's name, top-level ones by their tag
                val key = if (it.parentId != null) {
                    it.parentFilter?.name
                } else {
                    it.criteriaTags?.key
                }
                key to it.filterValue
            }

        // A pair with a null key or a null value is skipped. For example, a child filter whose
        // parent is missing adds nothing.
        for (filterKeyValue in filtersKeyValues) {
            filterKeyValue.first?.let { key ->
                filterKeyValue.second?.let { value ->
                    uriBuilder.addParam(key, value)
                }
            }
        }
    }

    fun appendRecentSearchFilters(recentSearchFilters: Collection<SearchCriteriaMapper>, uriBuilder: UrlBuilder) {
        appendFilterItems(uriBuilder, recentSearchFilters.map { it.filterItem })
    }

    fun appendFilters(filters: Collection<FilterValue>, uriBuilder: UrlBuilder) {
        appendFilterItems(uriBuilder, filters)
    }

}
