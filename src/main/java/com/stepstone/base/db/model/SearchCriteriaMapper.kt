package com.stepstone.base.db.model

import java.io.Serializable

/** A criterion as a search holds it. */
class SearchCriteriaMapper : Serializable {

    lateinit var criterion: CriterionItem

    /** The filter value a filter criterion stands for (recent searches keep it beside the criterion). */
    var filterItem: FilterValue = FilterValue()

    val type: CriteriaType
        get() = criterion.type

    /** The criterion's texts: its shown name, and the id the search API takes. */
    val text: Text
        get() = Text(criterion.name, criterion.value)

    data class Text(val primaryText: String, val secondaryText: String) : Serializable

    companion object {
        @JvmStatic
        fun fromItems(items: List<CriterionItem>): List<SearchCriteriaMapper> =
            items.map { item -> SearchCriteriaMapper().apply { criterion = item } }
    }
}
