package com.stepstone.base.db.model.util

import com.stepstone.base.db.model.CriteriaTags
import com.stepstone.base.db.model.FilterValue
import com.stepstone.base.db.model.SearchCriteriaMapper
import toothpick.InjectConstructor

/** Sorts the filter values a search holds into the filter sections (groups) they belong to. */
@InjectConstructor
class SCFilterSectionUtil {

    /**
     * One section per group key of the criteria's filter values, in the order first met; criteria
     * without a group (plain what/where criteria) are left out.
     */
    fun toFilterSections(criteria: Collection<SearchCriteriaMapper>): HashMap<CriteriaTags, ArrayList<FilterValue>> {
        val sections = LinkedHashMap<CriteriaTags, ArrayList<FilterValue>>()
        criteria.map { it.filterItem }.forEach { value ->
            val tags = value.criteriaTags ?: return@forEach
            sections.getOrPut(tags) { ArrayList() }.add(value)
        }
        return sections
    }
}
