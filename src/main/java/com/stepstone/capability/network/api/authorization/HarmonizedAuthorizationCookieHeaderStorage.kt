package com.stepstone.capability.network.api.authorization

import com.stepstone.base.util.SCSessionUtil
import javax.inject.Inject

/**
 * The "Cookie" header that signs the harmonised web screens in: the session's access token as
 * AuthCA and its refresh token as AuthCARefresh.
 */
class HarmonizedAuthorizationCookieHeaderStorage @Inject constructor(
    private val sessionUtil: SCSessionUtil
) {

    class CookieHeader(val value: String)

    /** Null while no one is signed in. */
    fun getCookieHeader(): CookieHeader? {
        val accessToken = sessionUtil.accessToken
        if (accessToken.isEmpty()) return null
        return CookieHeader("AuthCA=$accessToken;AuthCARefresh=${sessionUtil.getRefreshToken()}")
    }
}
