/*
 * Builds HTTP header maps from tokens read through SCSessionUtil on every access, with nothing
 * cached between calls. headers combines a bearer Authorization header with, only when
 * HARMONISED_AUTH is enabled, a single Cookie header joined from the legacy session cookie, the CA
 * tokens and the current language. Each token read is wrapped in runCatching, so a read that
 * throws counts as a missing token. Blank values are dropped, so a header is left out rather than
 * sent empty.
 */
package com.stepstone.base.util

import android.app.Application
import app.R
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import localization.LocalizationRepository
import toothpick.InjectConstructor

/**
 * Unified provider for authentication and session-related HTTP headers.
 *
 * Centralizes:
 * - Bearer token (Authorization header)
 * - CA session headers (AuthCA, AuthCARefresh)
 * - Legacy session cookie
 * - Language headers
 * - Consolidated Cookie header assembly
 */
@InjectConstructor
class AuthHeaderProvider(
    private val application: Application,
    private val sessionUtil: SCSessionUtil,
    private val featureResolver: FeatureResolver,
    private val localizationRepository: LocalizationRepository,
) {
    // ---------------------------------------------------------------------------------------------
    //  Token accessors
    // ---------------------------------------------------------------------------------------------

    private val authToken: String? get() = sessionToken

    /**
     * A thrown exception becomes null, the same as no token.
     */
    private val caToken: String?
        get() = runCatching { sessionUtil.readCaToken() }.getOrNull()

    private val caRefreshToken: String?
        get() = runCatching { sessionUtil.readCaRefreshToken() }.getOrNull()

    private val sessionToken: String?
        get() = runCatching { sessionUtil.readSessionToken() }.getOrNull()

    // ---------------------------------------------------------------------------------------------
    //  Session state
    // ---------------------------------------------------------------------------------------------

    fun isLoggedIn(): Boolean = !authToken.isNullOrBlank()

    /**
     * Authorization comes first, then Cookie, and either one is omitted when its value is missing.
     * With no session token and the flag off, the map is empty.
     */
    val headers: Map<String, String>
        get() = listOfNotNull(authorizationHeader, cookieHeader).toMap()

    /** Auth-only headers without Cookie. */
    val authorizationHeaders: Map<String, String>
        get() = listOfNotNull(authorizationHeader).toMap()

    // ---------------------------------------------------------------------------------------------
    //  Header builders
    // ---------------------------------------------------------------------------------------------

    private fun createPair(key: String, value: String?): Pair<String, String>? {
        // Null and blank values both give null, so a value of "  " produces no header.
        val v = value?.takeIf { it.isNotBlank() } ?: return null
        return key to v
    }

    /**
     * authToken is the session token, so the same value serves as both the bearer token and the
     * legacy cookie value. For example, "abc" gives "Authorization" to "Bearer abc".
     */
    private val authorizationHeader: Pair<String, String>?
        get() = authToken
            ?.takeIf { it.isNotBlank() }
            ?.let { "Authorization" to "Bearer $it" }

    val caHeader: Pair<String, String>? get() = createPair("AuthCA", caToken)
    val caRefreshHeader: Pair<String, String>? get() = createPair("AuthCARefresh", caRefreshToken)

    private val languageHeader: Pair<String, String>?
        get() = createPair("STEPSTONEV5LANG", localizationRepository.currentLanguage())

    /**
     * The cookie name comes from a string resource. If that resource is blank, no legacy cookie is
     * sent even when a session token exists.
     */
    val legacyAuthCookieHeader: Pair<String, String>?
        get() = application.getString(R.string.legacy_auth_cookie_key_name)
            .takeIf { it.isNotBlank() }
            ?.let { createPair(it, sessionToken) }

    private val cookieHeader: Pair<String, String>?
        get() {
            // With the flag off there is no Cookie header at all, even when CA or session tokens
            // exist.
            if (!featureResolver.isEnabled(FeatureFlag.HARMONISED_AUTH)) return null

            // toMap keeps the last value for a repeated name. For example, with legacy name "k",
            // session "s", CA "c", no refresh token and language "de", the header is
            // "k=s;AuthCA=c;STEPSTONEV5LANG=de". If all four are missing, the joined string is
            // empty and no Cookie header is produced.
            return buildCookieHeader(
                listOfNotNull(
                    legacyAuthCookieHeader,
                    caHeader,
                    caRefreshHeader,
                    languageHeader
                ).toMap()
            )?.let { "Cookie" to it }
        }

    // ---------------------------------------------------------------------------------------------
    //  Helpers
    // ---------------------------------------------------------------------------------------------

    private fun buildCookieHeader(cookieHeaders: Map<String, String>): String? =
        cookieHeaders.map { (name, value) -> "$name=$value" }
            .joinToString(";")
            .takeIf { it.isNotBlank() }
}
