package com.stepstone.base.network.request.parameterprovider

import com.stepstone.base.util.UriBuilder as UrlBuilder
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import javax.inject.Inject
import javax.inject.Singleton

/** The listing page with its header: only the theme is sent, while the upgraded look is on. */
@Singleton
class SCBaseListingParameterProvider @Inject constructor(
    private val featureResolver: FeatureResolver
) : SCListingParameterProvider {

    override fun addParameters(uriBuilder: UrlBuilder) {
        if (featureResolver.isEnabled(FeatureFlag.UPGRADE_LOOK_AND_FEEL)) {
            uriBuilder.addParam(PARAM_THEME_NAME, THEME)
        }
    }

    companion object {
        private const val THEME = "core"
        private const val PARAM_THEME_NAME = "themeName"
    }
}
