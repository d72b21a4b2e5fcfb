/*
 * Builds the apply-flow start address from the configured host, a fixed redirect path and query
 * values for the listing, locale and consent. The result is wrapped in an ApplyWebConfig with the
 * loading-message flag left at its default of false. Nothing is stored between calls, so each call
 * reads the host and locale anew.
 */
package com.stepstone.apply.repository.networking

import android.net.Uri
import com.stepstone.apply.model.ApplyWebConfig
import config.HostConfig
import javax.inject.Inject
import localization.LocalizationRepository
import uribuilder.UriBuilderHelper

internal class ApplyFlowNetworkRepository @Inject constructor(
    private val localizationRepository: LocalizationRepository,
    private val hostConfig: HostConfig
) {

    fun buildApplyWebConfig(listingId: String): ApplyWebConfig {
        val builder = Uri.Builder()
        val uriBuilder = UriBuilderHelper(builder)
        uriBuilder.scheme(hostConfig.harmonizeHost.protocol)
        uriBuilder.host(hostConfig.harmonizeHost.host)
        uriBuilder.pathSegments(listOf("application", "process-bff", "v2", "redirect-to-relevant-apply-form"))
        // consentGiven is always the literal "true", and the locale is read from the repository on
        // every call, so a changed locale shows up in the next address.
        uriBuilder.queryParameters(mapOf(
            "listingGlobalId" to listingId,
            "locale" to localizationRepository.locale,
            "consentGiven" to "true"
        ))
        return ApplyWebConfig(builder.build())
    }
}
