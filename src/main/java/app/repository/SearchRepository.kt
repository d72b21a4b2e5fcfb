package app.repository

import app.models.AlertCriteria
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import com.stepstone.base.db.model.CriteriaType
import com.stepstone.base.db.model.CriterionItem
import io.reactivex.Single as v_2

interface SearchRepository {

    fun getSearchCriteria(params: AlertCriteria): v_2<SearchCriteriaModel>

    fun getCriteriaItems(type: CriteriaType): v_2<List<CriterionItem>>

    /**
     * Each call covers one CriteriaType, so several types need separate calls.
     */
    fun getAutoSuggestions(input: String, type: CriteriaType): v_2<List<AutoSuggestModel>>
}
