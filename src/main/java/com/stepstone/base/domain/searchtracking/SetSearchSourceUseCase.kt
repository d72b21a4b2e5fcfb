package com.stepstone.base.domain.searchtracking

import app.repository.PreferencesStore
import toothpick.InjectConstructor

/**
 * Remembers where the next search was started from (e.g. "MobileAppRecentSearches"), so that the
 * search's tracking can report it (GetSearchSourceUseCase).
 */
@InjectConstructor
class SetSearchSourceUseCase(private val preferencesStore: PreferencesStore) {

    fun execute(source: String) = preferencesStore.putString(SEARCH_SOURCE_KEY, source)

    operator fun invoke(source: String) = execute(source)

    companion object {
        internal const val SEARCH_SOURCE_KEY = "searchSource"
    }
}
