/*
 * Checks that the web view's auth cookie for the harmonised host matches the session's access
 * token; when the harmonised auth flag is off, the check always passes.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.core.common.os.SCWebViewUtil
import com.stepstone.base.util.SCSessionUtil
import config.HostConfig
import app.features.FeatureFlag
import javax.inject.Inject
import app.contracts.FeatureResolver

class AreCookiesValidUseCase @Inject constructor(
    private val featureResolver: FeatureResolver,
    private val hostConfig: HostConfig,
    private val scSessionUtil: SCSessionUtil,
) {
    fun isAuthCookieValid(): Boolean {
        if (!featureResolver.isEnabled(FeatureFlag.HARMONISED_AUTH)) return true
        val cookie = SCWebViewUtil.getCookies(hostConfig.harmonizeHost.toString())
        // Example: cookies "a=1; AuthCA=xyz" give "AuthCA=xyz", so "xyz" is compared to the token;
        // a missing cookie gives false.
        val authCookie = cookie?.split("; ")?.find { it.contains("AuthCA=") }
        // Splitting at the first "=" only keeps an "=" inside the value: "AuthCA=ab=c" gives
        // "ab=c".
        val authCookieValue = authCookie?.split("=", limit = 2)?.get(1)
        return authCookieValue != null && authCookieValue == scSessionUtil.accessToken
    }
}
