/*
 * Builds the web view address for a job ad from the harmonize host settings and the current
 * locale, and wraps it in a WebConfig.
 */
package com.stepstone.search.jobad.jobad.repository.networking

import android.net.Uri

import localization.LocalizationRepository
import javax.inject.Inject
import config.HostConfig
import com.stepstone.search.jobad.jobad.model.WebConfig

class JobAdNetworkRepository @Inject constructor(
    private val localizationRepository: LocalizationRepository,
    private val hostConfig: HostConfig,
) {
    fun buildJobAdWebConfig(jobAdId: String, isDescriptionOnly: Boolean): WebConfig {
        val uri = Uri.Builder()
            .let {
                // The wrapper's own result is discarded; the address comes from building the
                // Uri.Builder it was given, so every setter has to run before it.build().
                UriBuilderWrapper(it).apply {
                    setProtocol(hostConfig.harmonizeHost.protocol)
                    setHost(hostConfig.harmonizeHost.host)
                    // For jobAdId "123" the path is job-ad/123.
                    setPath(
                        listOf("job-ad", jobAdId)
                    )
                    // partialView carries the description-only flag as "true" or "false", while
                    // consentGiven is always sent as "true".
                    setQuery(
                        mapOf(
                            "partialView" to isDescriptionOnly.toString(),
                            "locale" to localizationRepository.getLocale(),
                            "consentGiven" to "true",
                        )
                    )
                }
                it.build()
            }

        return WebConfig(uri)
    }
}
