/*
 * Declares a synchronous language list lookup by String and a language choice returned as a
 * Completable.
 */
package app.repository

import app.language.Language
import io.reactivex.Completable

interface LanguageRepository {

    fun getLanguages(params: String): List<Language>

    fun setLanguage(chosenLanguage: String): Completable
}
