/*
 * Converts search criteria between the domain SearchCriteriaModel, the stored RecentSearch and the
 * API search response. Keywords are converted through SCAutoSuggestMapper only on the database
 * side. The API path takes the response's keyword as it is, and merges filter, location and sector
 * criteria into one set.
 */
package com.stepstone.base.data.mapper

import app.models.SearchCriteriaModel
import com.stepstone.base.api.SearchApi
import com.stepstone.base.db.model.RecentSearch
import com.stepstone.base.db.model.SCAbstractSearch
import com.stepstone.base.db.model.SearchCriteriaMapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCSearchCriteriaMapper @Inject constructor(private val autoSuggestMapper: SCAutoSuggestMapper) {

    /**
     * The country code comes from the caller rather than the model, and it ties the stored search
     * to that country.
     */
    fun toDbSearch(searchModel: SearchCriteriaModel, countryCode: String) =
            RecentSearch(
                autoSuggestMapper.toSearchKeyword(searchModel.what),
                searchModel.where, searchModel.radius,
                searchModel.sinceDate, searchModel.criteria, countryCode
            )

    /**
     * The API's what is passed through without conversion. The three
     * lists merge into one set, so equal entries appear once.
     */
    fun toSearchModel(searchApi: SearchApi): SearchCriteriaModel {
        val criteria = mutableSetOf<SearchCriteriaMapper>()
        // All fields are read from the response's nested searchCriteriaModel rather than from the
        // response itself.
        val search = searchApi.searchCriteriaModel
        search.filterCriteria.let { criteria.addAll(it) }
        search.locationCriteria.let { criteria.addAll(it) }
        search.sectorCriteria.let { criteria.addAll(it) }

        return SearchCriteriaModel(
            search.what,
            search.where,
            search.radius,
            search.sinceDate,
            criteria
        )
    }

    /**
     * Builds the model the same way as SCAlertMapper.searchToAlertModel, but without the alert
     * wrapper: the stored keyword becomes an AutoSuggestModel and the other fields copy across.
     */
    fun fromAbstractSearch(search: SCAbstractSearch) =
            SearchCriteriaModel(
                what = autoSuggestMapper.toAutoSuggestModel(search.what), search.where,
                search.radius, search.sinceDate, search.criteria
            )
}
