/*
 * Supplies a country registry with one entry, country "ie" and language "en", whose page container
 * gets help-and-support, terms-and-conditions and privacy-policy URLs in that order. Each get call
 * builds a fresh registry.
 */
package app.config

import app.models.CountryRegistry
import javax.inject.Provider

class SupportLinksProvider : Provider<CountryRegistry> {

    override fun get(): CountryRegistry =
        CountryRegistry(
            mapOf(
                "ie" to CountryRegistry.CountryStaticPages(
                    mapOf(
                        "en" to CountryRegistry.StaticPageContainer(
                            "https://www.portal.example/about/help-and-support",
                            "https://www.portal.example/about/terms-and-conditions",
                            "https://www.portal.example/about/privacy-policy"
                        )
                    )
                )
            )
        )
}
