/*
 * Declares three search lookups as Singles: criteria for an AlertCriteria, items for a
 * CriteriaType, and autosuggestions for an input String and a CriteriaType.
 */
package app.repository

import app.models.AlertCriteria
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import com.stepstone.base.db.model.CriteriaType
import com.stepstone.base.db.model.CriterionItem
import io.reactivex.Single

interface SearchRepository {

    fun getSearchCriteria(params: AlertCriteria): Single<SearchCriteriaModel>

    fun getCriteriaItems(type: CriteriaType): Single<List<CriterionItem>>

    fun getAutoSuggestions(input: String, type: CriteriaType): Single<List<AutoSuggestModel>>
}
