/*
 * Converts keyword data between the stored SearchKeyword, the app AutoSuggestModel and API
 * suggestion lists, for use by the alert and search mappers.
 */
package com.stepstone.base.data.mapper

import com.stepstone.base.api.AutoSuggestApi
import com.stepstone.base.db.model.SearchKeyword
import app.models.AutoSuggestModel
import javax.inject.Singleton

@Singleton
class SCAutoSuggestMapper {

    /**
     * SearchKeyword takes description, type and value in that order.
     */
    fun toSearchKeyword(autoSuggestModel: AutoSuggestModel) =
            SearchKeyword(
                autoSuggestModel.description, autoSuggestModel.type,
                autoSuggestModel.value
            )

    /**
     * The keyword's id, type and description fill the model positionally, and the keyword's value
     * is not passed.
     */
    fun toAutoSuggestModel(searchKeyword: SearchKeyword) =
            AutoSuggestModel(
                searchKeyword.id, searchKeyword.type,
                searchKeyword.description
            )

    /**
     * A null list yields null rather than an empty list, and each id is converted with toString.
     */
    fun toAutoSuggestModels(autoSuggestions: List<AutoSuggestApi>?) =
            autoSuggestions?.map { AutoSuggestModel(it.id.toString(), it.type, it.description) }
}
