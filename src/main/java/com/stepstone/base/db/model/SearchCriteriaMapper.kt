package com.stepstone.base.db.model

import java.io.Serializable

/** A criterion as a search holds it. */
class SearchCriteriaMapper : Serializable {

    lateinit var criterion: CriterionItem

    val type: CriteriaType
        get() = criterion.type

    companion object {
        @JvmStatic
        fun fromItems(items: List<CriterionItem>): List<SearchCriteriaMapper> =
            items.map { item -> SearchCriteriaMapper().apply { criterion = item } }
    }
}
