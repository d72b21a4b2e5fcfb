/*
 * Converts suggestion data in both directions between AutoSuggestModel and the
 * AutoCompleteViewModel shown in suggestion lists.
 */
package com.stepstone.base.core.autocomplete.presentation.mapper

import autocomplete.SuggestionViewType
import suggestion.AutoCompleteViewModel
import javax.inject.Singleton
import app.models.AutoSuggestModel

@Singleton
class SCAutoCompleteModelMapper {

    /**
     * The view holder type comes from the caller, not the model, so one suggestion can be shown in
     * different row layouts.
     */
    fun toViewModel(autoSuggestModel: AutoSuggestModel, viewHolderType: SuggestionViewType): AutoCompleteViewModel =
        AutoCompleteViewModel(
            title = autoSuggestModel.description,
            category = autoSuggestModel.type,
            value = autoSuggestModel.value,
            viewHolderType = viewHolderType,
            id = autoSuggestModel.id
        )

    /**
     * viewHolderType is dropped, so a round trip keeps only description, type, value and id.
     */
    fun toAutoSuggestModel(autoCompleteViewModel: AutoCompleteViewModel) = AutoSuggestModel(
        description = autoCompleteViewModel.title.toString(),
        type = autoCompleteViewModel.category,
        value = autoCompleteViewModel.value,
        id = autoCompleteViewModel.id
    )
}
