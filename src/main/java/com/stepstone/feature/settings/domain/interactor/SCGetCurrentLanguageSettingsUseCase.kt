package com.stepstone.feature.settings.domain.interactor

import app.language.Language
import app.repository.LanguageRepository
import app.repository.PreferencesStore

/**
 * The languages the app offers for the current country, and the code of the one in use.
 */
class SCGetCurrentLanguageSettingsUseCase(
    private val preferencesStore: PreferencesStore,
    private val languageRepository: LanguageRepository
) {

    data class LanguageSettings(val languages: List<Language>, val currentLanguageCode: String)

    fun execute(): LanguageSettings = LanguageSettings(
        languageRepository.getLanguages(preferencesStore.getCountry()),
        preferencesStore.getLanguage()
    )
}
