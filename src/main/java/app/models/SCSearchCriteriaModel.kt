/*
 * A mutable, serializable search description made of what and where texts, a radius, a since date,
 * typed criteria and filter items. The criteria collection is the shared state. The filter,
 * location and sector views filter it again on every read, and each replace method swaps only its
 * own type's entries.
 */
package app.models

import com.stepstone.base.db.model.FilterValue
import com.stepstone.base.db.model.SearchCriteriaMapper
import java.io.Serializable

data class SearchCriteriaModel @JvmOverloads constructor(
        var what: AutoSuggestModel = AutoSuggestModel(),
        var where: String = "",
        var radius: Int = -1,
        val sinceDate: Long = 0L,
        var criteria: MutableCollection<SearchCriteriaMapper> = mutableListOf(),
        val filterItems: List<FilterValue> = listOf())
    : Serializable {

    companion object {
        fun createDefault(): SearchCriteriaModel = SearchCriteriaModel()
    }

    /**
     * Criteria are copied into a new list, while what is the same object as in the source;
     * filterItems is not passed, so the copy has an empty list.
     */
    constructor(searchCriteriaModel: SearchCriteriaModel) : this(
            what = searchCriteriaModel.what,
            where = searchCriteriaModel.where,
            radius = searchCriteriaModel.radius,
            sinceDate = searchCriteriaModel.sinceDate,
            criteria = searchCriteriaModel.criteria.toMutableList()
    )

    /**
     * Location names win over where, so locations A and B give "A,B" even when where is set; with
     * no locations, where is returned unchanged.
     */
    fun getCriteriaSummary(): String {
        var queryValue = where
        val locations = locationCriteria
        if (locations.isNotEmpty()) {
            queryValue = locations.joinToString(",") { it.criterion.name }
        }
        return queryValue
    }

    val filterCriteria: Collection<SearchCriteriaMapper> get() = criteria.filter { it.type.isFilter }

    val locationCriteria: Collection<SearchCriteriaMapper> get() = criteria.filter { it.type.isLocation }

    val sectorCriteria: Collection<SearchCriteriaMapper> get() = criteria.filter { it.type.isSector }

    /**
     * Uses isEmpty, so whitespace-only text counts as not blank here, unlike hasSearchCriteria,
     * which uses isBlank.
     */
    val isWhatAndWhereBlank: Boolean
        get() = what.description.isEmpty() && where.isEmpty()

    // False only when both texts are blank and neither a location criterion nor a selected filter item is set.
    fun hasSearchCriteria(): Boolean {
        return if (what.description.isBlank() && where.isBlank()) {
            criteria.any { it.type.isLocation } || filterItems.any { it.isSelected }
        } else {
            true
        }
    }

    /**
     * Old entries are removed before the new ones are added, so the new filters end up after every
     * remaining criterion.
     */
    fun replaceFilters(filters: Collection<SearchCriteriaMapper>) {
        criteria.removeAll { it.type.isFilter }
        criteria.addAll(filters)
    }

    fun replaceLocations(locations: Collection<SearchCriteriaMapper>) {
        criteria.removeAll { it.type.isLocation }
        criteria.addAll(locations)
    }

    fun replaceSectors(sectors: Collection<SearchCriteriaMapper>) {
        criteria.removeAll { it.type.isSector }
        criteria.addAll(sectors)
    }
}
