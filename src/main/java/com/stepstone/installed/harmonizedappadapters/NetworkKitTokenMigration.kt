/*
 * Copies the legacy authorization and refresh tokens from the session utility into the token
 * migration storage, once for each type. Each step leaves storage untouched when a token of that
 * type is already saved, or when the legacy value does not convert to a token.
 */
package com.stepstone.installed.harmonizedappadapters

import reporting.ErrorReporter
import com.stepstone.base.util.SCSessionUtil
import tokenutil.TokenUtils
import javax.inject.Inject
import token.LegacyTokenType
import token.TokenData
import token.TokenMigrationSource

class NetworkKitTokenMigration @Inject constructor(
    private val sessionUtil: SCSessionUtil,
    private val tokenStorage: TokenMigrationSource,
) {

    /**
     * Authorization runs before refresh, so an exception in the first step skips the second. Any
     * exception is reported rather than rethrown, so the caller never sees a failure.
     */
    suspend fun execute() {
        try {
            migrateLegacyAuth()
            migrateLegacyRefresh()
        } catch (e: Exception) {
            ErrorReporter.report("Token migration for the network kit has failed", e)
        }
    }

    private suspend fun migrateLegacyAuth() {
        val tokenType = LegacyTokenType.LEGACY_AUTHORIZATION

        if (tokenStorage.findToken(tokenType) != null) return

        val legacyToken = TokenUtils.asTokenOrNull(
            sessionUtil.getAuthToken()
        ) ?: return

        tokenStorage.saveToken(
            TokenData(
                type = tokenType,
                value = legacyToken,
                expiresAt = 0L
            )
        )
    }

    private suspend fun migrateLegacyRefresh() {
        val tokenType = LegacyTokenType.LEGACY_REFRESH

        if (tokenStorage.findToken(tokenType) != null) return

        val legacyToken = TokenUtils.asTokenOrNull(
            sessionUtil.getRefreshToken()
        ) ?: return

        tokenStorage.saveToken(
            TokenData(
                type = tokenType,
                value = legacyToken,
                expiresAt = 0L
            )
        )
    }
}
