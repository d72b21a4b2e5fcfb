package com.stepstone.feature.languagesui.adapter

import com.stepstone.base.domain.model.SCLanguageItemModel
import javax.inject.Singleton
import listitem.LanguageListItem
import scope.ActivityScope
import toothpick.InjectConstructor

@Singleton
@ActivityScope
@InjectConstructor
class LanguagesAdapterItemListFactory {
    fun createItems(languages: List<SCLanguageItemModel?>): List<LanguageListItem<SCLanguageItemModel>> {
        return when {
            // An empty input becomes one placeholder row so the empty label shows. Null entries
            // are skipped.
            languages.isEmpty() -> listOf(LanguageListItem<SCLanguageItemModel>(viewType = LanguagesRecyclerViewAdapter.EMPTY_TYPE))
            else -> languages.filterNotNull().map { LanguageListItem<SCLanguageItemModel>(viewType = LanguagesRecyclerViewAdapter.TYPE, model = it) }
        }
    }
}
