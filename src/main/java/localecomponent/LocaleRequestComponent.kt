package localecomponent

/**
 * Gives the language and the country a request is made for.
 */
interface LocaleRequestComponent {
    fun getLocale(): String
    fun getCountry(): String
}
