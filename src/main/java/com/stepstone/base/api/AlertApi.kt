package com.stepstone.base.api

import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import com.stepstone.base.db.model.SearchCriteriaMapper

/**
 * An alert as the server takes and returns it: the search it runs, split into filters, locations
 * and sectors, and how and to whom it is sent.
 */
class AlertApi(
    searchCriteriaModel: SearchCriteriaModel,
    val frequency: String?,
    val isActive: Boolean,
    val languageCode: String?,
    val email: String?,
    val source: String?,
    val signUpToNewsletter: Boolean
) {
    val what: AutoSuggestModel = searchCriteriaModel.what
    val where: String = searchCriteriaModel.where
    val radius: Int = searchCriteriaModel.radius
    val sinceDate: Long = searchCriteriaModel.sinceDate
    val filters: List<SearchCriteriaMapper>? = searchCriteriaModel.criteria.filter { it.type.isFilter }
    val locations: List<SearchCriteriaMapper>? = searchCriteriaModel.criteria.filter { it.type.isLocation }
    val sectors: List<SearchCriteriaMapper>? = searchCriteriaModel.criteria.filter { it.type.isSector }
}
