package com.stepstone.base.data.mapper

import com.stepstone.base.api.AutoSuggestApi
import com.stepstone.base.db.model.Alert
import app.models.AutoSuggestModel
import javax.inject.Singleton

@Singleton
class SCAutoSuggestMapper {

    /**
     * Alert takes description, type and value in that order.
     */
    fun toSearchKeyword(autoSuggestModel: AutoSuggestModel) =
            Alert(
                autoSuggestModel.description, autoSuggestModel.type,
                autoSuggestModel.value
            )

    fun toAutoSuggestModel(searchKeyword: Alert) =
            AutoSuggestModel(
                searchKeyword.id, searchKeyword.type,
                searchKeyword.description
            )

    /**
     * A null list yields null, not an empty list. Each id is converted with toString().
     */
    fun toAutoSuggestModels(autoSuggestions: List<AutoSuggestApi>?) =
            autoSuggestions?.map { AutoSuggestModel(it.id.toString(), it.type, it.description) }
}
