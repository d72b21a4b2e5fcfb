package app.repository

import app.language.Language
import io.reactivex.Completable as b_2

interface LanguageRepository {

    /**
     * Returns a plain List, so the result is available when the call returns.
     */
    fun getLanguages(params: String): List<Language>

    fun setLanguage(chosenLanguage: String): b_2
}
