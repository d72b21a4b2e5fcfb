package locale

import localecomponent.LocaleRequestComponent

/**
 * A fixed country and language, for requests made for a locale other than the current one.
 */
data class CountryLanguageModel(
    val countryCode: String,
    val languageCode: String
) : LocaleRequestComponent {
    override fun getLocale(): String = languageCode
    override fun getCountry(): String = countryCode
}
