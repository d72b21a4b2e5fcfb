/*
 * Builds database CriterionItem entries from API criteria and gives each one the same active flag,
 * country, language and type. It can also wrap a single item into a SearchCriteriaMapper list.
 */
package com.stepstone.base.data.mapper

import com.stepstone.base.api.CriterionApi
import com.stepstone.base.db.model.CriteriaType
import com.stepstone.base.db.model.CriterionItem
import com.stepstone.base.db.model.SearchCriteriaMapper
import toothpick.InjectConstructor

@InjectConstructor
class SCCriterionMapper {

    /*
    Maps API categories models to DB models
     */
    fun toCriteria(
        apiCriteria: List<CriterionApi>,
        active: Boolean,
        countryCode: String,
        languageCode: String,
        type: CriteriaType
    ): List<CriterionItem> {
        // The list is sized to the input and holds one item per API criterion in input order;
        // empty input gives an empty list.
        val criterions = ArrayList<CriterionItem>(apiCriteria.size)
        apiCriteria.forEach { categoryApi ->
            val criterion = toCriterion(categoryApi, active, countryCode, languageCode, type)
            criterions.add(criterion)
        }
        return criterions
    }

    fun toCriterion(
        criterionApi: CriterionApi,
        active: Boolean,
        countryCode: String,
        languageCode: String,
        type: CriteriaType
    ): CriterionItem {
        // The API value and label become the item's value and name. The return sits inside apply,
        // so the new item is returned, not the API object.
        criterionApi.apply {
            val criterion = CriterionItem(active, countryCode, languageCode, type)
            criterion.value = value
            criterion.name = label
            return criterion
        }
    }

    fun wrapCriterion(criterion: CriterionItem?): List<SearchCriteriaMapper> {
        // A null criterion gives an empty list; otherwise a one-element mutable list is returned.
        return if (criterion == null) ArrayList() else mutableListOf(SearchCriteriaMapper().apply { this.criterion = criterion })
    }
}
