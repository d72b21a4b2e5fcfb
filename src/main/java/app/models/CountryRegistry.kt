/*
 * Two-level lookup in which a country code selects a country's pages and a language code then
 * selects the contact, terms-of-use and privacy-policy values.
 */
package app.models

class CountryRegistry(private val supportedCountries: Map<String, CountryRegistry.CountryStaticPages>) {

	fun getCountry(countryCode: String): CountryStaticPages? = supportedCountries[countryCode]

	class CountryStaticPages(private val staticPageContainers: Map<String, StaticPageContainer>) {
		/**
		 * Null when the language has no container for this country.
		 */
		fun getContainer(languageCode: String): StaticPageContainer? = staticPageContainers[languageCode]
	}

	class StaticPageContainer(
			val contactUs: String,
			val termsOfUse: String,
			val privacyPolicy: String)
}
