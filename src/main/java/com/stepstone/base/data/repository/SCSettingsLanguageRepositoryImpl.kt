package com.stepstone.base.data.repository

import app.repository.LanguageRepository
import app.repository.PreferencesStore
import com.stepstone.base.util.SCLocaleUtil
import io.reactivex.Completable
import app.language.Language
import javax.inject.Inject

class SCSettingsLanguageRepositoryImpl @Inject constructor(
    private val preferencesRepository: PreferencesStore,
    private val localeUtil: SCLocaleUtil
) : LanguageRepository {

    override fun getLanguages(params: String): List<Language> =
        localeUtil.getLanguagesForCountry(params)

    /**
     * Nothing is stored until subscription. The language goes under the key getLanguage reads and
     * does not affect getLanguages.
     */
    override fun setLanguage(chosenLanguage: String): Completable =
        Completable.fromCallable { saveLanguage(chosenLanguage) }

    private fun saveLanguage(chosenLanguage: String) {
        preferencesRepository.putString("languagePref", chosenLanguage)
    }
}
