package com.stepstone.base.domain.searchtracking

import app.repository.PreferencesStore
import toothpick.InjectConstructor

/** Where the current search was started from, as SetSearchSourceUseCase stored it ("" if never). */
@InjectConstructor
class GetSearchSourceUseCase(private val preferencesStore: PreferencesStore) {

    fun execute(): String = preferencesStore.getString(SetSearchSourceUseCase.SEARCH_SOURCE_KEY, "")
}
