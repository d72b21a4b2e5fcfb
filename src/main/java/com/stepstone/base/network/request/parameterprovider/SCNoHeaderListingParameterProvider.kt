/*
 * Adds listing parameters that ask for a page without a header. These are a fixed no-header flag,
 * a theme name when the look-and-feel feature is on, and one flag for each section named in a
 * string feature value.
 */
package com.stepstone.base.network.request.parameterprovider

import com.stepstone.base.util.UriBuilder as UrlBuilder
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.features.StringFeatureFlag as FeatureParam
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCNoHeaderListingParameterProvider @Inject constructor(
    private val featureResolver: FeatureResolver
) : SCListingParameterProvider {

    override fun addParameters(uriBuilder: UrlBuilder) {
        uriBuilder.addParam(PARAM_NO_HEADER, 1)

        if (featureResolver.isEnabled(FeatureFlag.UPGRADE_LOOK_AND_FEEL)) {
            uriBuilder.addParam(PARAM_THEME_NAME, THEME)
        }

        // every non-empty "&"-separated entry of the feature value is sent as a flag parameter
        val disabledHeaderSections = featureResolver.getString(FeatureParam.DISABLED_LISTING_SECTIONS)
        // For example, "a&&b " trims to "a&&b" and splits into "a", "", "b", so only a=1 and b=1
        // are added. A blank value gives one empty entry and adds nothing.
        val queryParams = disabledHeaderSections.trim().split("&")
        for (queryParam in queryParams) {
            if (queryParam.isNotEmpty()) {
                uriBuilder.addParam(queryParam, 1)
            }
        }
    }

    companion object {
        private const val THEME = "core"
        private const val PARAM_NO_HEADER = "noHeader"
        private const val PARAM_THEME_NAME = "themeName"
    }
}
