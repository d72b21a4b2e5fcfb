package com.stepstone.base.util

import app.language.Language
import app.repository.PreferencesStore
import locale.CountryLanguageModel
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The countries the app serves, their languages and support e-mail, and the language currently
 * chosen for a country (the stored language preference when the country offers it, else the
 * country's first language).
 */
@Singleton
class SCLocaleUtil @Inject constructor(private val preferencesRepository: PreferencesStore) {

    class CountryConfig(val languageCodes: List<String>, val supportEmail: String)

    private val countries: Map<String, CountryConfig> = mapOf(
        "ie" to CountryConfig(listOf("en"), "support@portal.example")
    )

    /** With more than one country served, the user may pick one and links are checked by host. */
    fun isMultiCountry(): Boolean = countries.size > 1

    fun isCountrySelectionEnabled(): Boolean = isMultiCountry()

    fun getCountryCodes(): List<String> = countries.keys.toList()

    val isHostCheckEnabled: Boolean
        get() = isMultiCountry()

    /** An unknown country code falls back to the first country served. */
    fun getCountryConfig(countryCode: String): CountryConfig =
        countries[countryCode.lowercase(Locale.ROOT)] ?: countries.values.first()

    fun getLanguagesForCountry(countryCode: String): List<Language> =
        getCountryConfig(countryCode).languageCodes.map { getLanguage(it) }

    fun getCurrentLanguageForCountry(countryCode: String): Language {
        val codes = getCountryConfig(countryCode).languageCodes
        val saved = preferencesRepository.getLanguage()
        return getLanguage(if (saved in codes) saved else codes.first())
    }

    fun getLocale(countryCode: String): CountryLanguageModel =
        CountryLanguageModel(countryCode, getCurrentLanguageForCountry(countryCode).code)

    /** The language's name is written in that language, e.g. "Deutsch" for "de". */
    fun getLanguage(languageCode: String): Language {
        val locale = Locale(languageCode)
        return Language(languageCode, locale.getDisplayLanguage(locale))
    }
}
