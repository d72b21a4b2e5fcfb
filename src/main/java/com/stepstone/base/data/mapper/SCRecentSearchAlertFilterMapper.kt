/*
 * Translates filter selections between three shapes: the per-tag FilterValue map, the flat
 * SearchCriteriaMapper collections stored with searches, and the ListingApiModel grouping keyed by
 * tag key. flattenFilters drops the tag keys. Regrouping still works because each criterion keeps
 * its FilterValue, and groupFilterSelections reads the tags back from it.
 */
package com.stepstone.base.data.mapper

import com.stepstone.base.db.model.FilterValue
import com.stepstone.base.db.model.CriteriaTags
import com.stepstone.base.db.model.CriteriaType
import com.stepstone.base.db.model.CriterionItem
import com.stepstone.base.db.model.SearchCriteriaMapper
import filters.ListingApiModel
import javax.inject.Inject

class SCRecentSearchAlertFilterMapper @Inject constructor() {

    fun flattenFilters(selectedFilters: HashMap<CriteriaTags, ArrayList<FilterValue>>): Collection<SearchCriteriaMapper> {
        return selectedFilters.values
                .map { SearchCriteriaMapper.fromFilterValues(it) }
                .flatten()
    }

    fun groupFilterSelections(collection: Collection<SearchCriteriaMapper>?): ListingApiModel {
        val selection = HashMap<String, ListingApiModel.FilterGroup>()
        // Null input yields an empty grouping, not null.
        if (collection == null) return ListingApiModel(selection)

        // Hidden items and items without a filter value are dropped, and every remaining item
        // needs criteriaTags. For example, two values tagged with key k form one FilterGroup
        // holding both values and both names in the same order.
        collection
            .map { it.filterItem }
            .filter { !it.isHidden && it.filterValue != null }
            .groupBy { it.criteriaTags!!.key }
            .forEach { (tag, values) ->
                selection[tag] = ListingApiModel.FilterGroup(
                    values.map { it.filterValue!! },
                    values.map { it.name }
                )
            }

        return ListingApiModel(selection)
    }
}

/** One filter criterion per filter value, each keeping its value beside it. */
fun SearchCriteriaMapper.Companion.fromFilterValues(values: List<FilterValue>): List<SearchCriteriaMapper> =
    values.map { value ->
        SearchCriteriaMapper().apply {
            // Filter criteria get empty country and language codes; the selection state becomes
            // the active flag, and a missing value or name becomes an empty string.
            criterion = CriterionItem(value.isSelected, "", "", CriteriaType.FILTERS).apply {
                this.value = value.filterValue.orEmpty()
                name = value.name.orEmpty()
            }
            filterItem = value
        }
    }
