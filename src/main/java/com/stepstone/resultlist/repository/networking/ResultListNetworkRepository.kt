/*
 * Builds a SearchRequest for the results path on the configured host. UrlBuilder wraps the Android
 * Uri.Builder, and the URI is read from that builder after scheme, host, path and query are set.
 */
package com.stepstone.resultlist.repository.networking

import android.net.Uri
import localization.LocalizationRepository
import javax.inject.Inject
import results.SearchCriteria
import results.SearchRequest
import url.UrlBuilder
import config.HostConfig

internal class ResultListNetworkRepository @Inject constructor(
    private val localizationRepository: LocalizationRepository,
    private val hostConfig: HostConfig,
) {

    fun buildSearchRequest(searchCriteria: SearchCriteria): SearchRequest {
        val androidUriBuilder = Uri.Builder()
        UrlBuilder(androidUriBuilder).run {
            scheme(hostConfig.harmonizeHost.protocol)
            host(hostConfig.harmonizeHost.host)
            path(listOf("results"))

            query(
                buildMap {
                    // A blank keyword or location leaves out what or where instead of sending an
                    // empty value.
                    searchCriteria.keyword.takeIf { it.isNotBlank() }?.also { put("what", it) }
                    searchCriteria.location.takeIf { it.isNotBlank() }?.also { put("where", it) }
                    put("channel", "mobile_app")
                    searchCriteria.radius?.also {
                        // Radius is truncated to an Int: 25.7 sends 25, while 0.4 truncates to 0
                        // and no radius is sent.
                        if (it.toInt() > 0) {
                            put("radius", it.toInt().toString())
                        }
                    }
                    put("locale", localizationRepository.getLocale())
                    put("consentGiven", true.toString())
                },
            )
        }

        return SearchRequest(
            uri = androidUriBuilder.build(),
        )
    }
}
