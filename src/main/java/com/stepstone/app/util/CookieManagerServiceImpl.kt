/*
 * Moves authorization tokens between the WebView cookie store and token storage in both
 * directions. storeCookies reads the AuthCA and AuthCARefresh cookies for a URL and overwrites
 * stored tokens whose values differ. refreshCookies writes the stored cookie header back into the
 * WebView, first refreshing the tokens when the use case asks for that. The shared
 * AuthorisationProgressState marks each write pass: refreshCookies calls awaitFinished before
 * choosing an action, then start and finish around its own pass, and reset calls finish directly.
 */
package com.stepstone.app.util

import android.webkit.CookieManager
import authorization.LegacyAuthorizationException
import authorization.LegacyAuthorizationService
import com.stepstone.base.core.common.os.SCWebViewUtil
import com.stepstone.basewebview.authenticatedwebview.CookieManagerService
import com.stepstone.capability.network.api.authorization.AuthorisationProgressState
import com.stepstone.capability.network.api.authorization.HarmonizedAuthorizationCookieHeaderStorage
import config.HostConfig
import javax.inject.Inject
import javax.inject.Singleton
import token.LegacyTokenType
import token.TokenMigrationSource
import com.stepstone.basewebview.usecase.ShouldRefreshCookiesUseCase
import webview.CookieManagerUtils

/**
 * Keeps the authorization cookies of the WebView's [CookieManager] and the stored auth tokens in sync.
 */
@Singleton
public class CookieManagerServiceImpl @Inject constructor(
    private val harmonizedAuthorizationCookieHeaderStorage: HarmonizedAuthorizationCookieHeaderStorage,
    private val legacyAuthorizationService: LegacyAuthorizationService,
    private val tokenStorage: TokenMigrationSource,
    private val hostConfig: HostConfig,
    private val shouldRefreshCookiesUseCase: ShouldRefreshCookiesUseCase,
    private val webViewUtil: SCWebViewUtil,
    private val authorisationProgressState: AuthorisationProgressState
) : CookieManagerService {

    override suspend fun storeCookies(url: String?) {
        val cookieManager = CookieManager.getInstance()
        val cookies = CookieManagerUtils.getCookies(cookieManager, url)

        // Each cookie is passed on even when it is absent, because updateToken ignores null or
        // empty values, so a missing cookie leaves the stored token alone.
        cookies["AuthCA"].also { updateToken(it, LegacyTokenType.HARMONIZED_AUTHORIZATION) }
        cookies["AuthCARefresh"].also { updateToken(it, LegacyTokenType.HARMONIZED_REFRESH) }
    }

    override suspend fun refreshCookies(onLogoutJourneyPoint: String?, shouldForceRefresh: Boolean) {
        authorisationProgressState.awaitFinished()
        // Any action other than the two handled here does nothing.
        when (shouldRefreshCookiesUseCase.determineAction(shouldForceRefresh)) {
            ShouldRefreshCookiesUseCase.Action.RELOAD_COOKIES_IN_COOKIE_MANAGER -> {
                // Calling start before the update and finish after it marks this pass as in
                // progress for later callers of awaitFinished.
                authorisationProgressState.start()
                updateCookiesInCookieManager()
                authorisationProgressState.finish()
            }
            ShouldRefreshCookiesUseCase.Action.REFRESH_AUTH_TOKENS -> refreshAuthTokensAndSetCookiesCookies(onLogoutJourneyPoint)
            else -> Unit
        }
    }

    /**
     * Marks the progress state finished without touching cookies or tokens.
     */
    override fun reset() {
        authorisationProgressState.finish()
    }

    // A failed token refresh is rethrown as the CookieManagerService's own exception
    private suspend fun refreshAuthTokensAndSetCookiesCookies(onLogoutJourneyPoint: String?) {
        // Both failure branches call finish before rethrowing. RefreshFailed is wrapped, and any
        // other Throwable, cancellation included, propagates as it is.
        authorisationProgressState.start()
        try {
            legacyAuthorizationService.refreshTokens(onLogoutJourneyPoint)
        } catch (e: LegacyAuthorizationException.RefreshFailed) {
            authorisationProgressState.finish()
            throw CookieManagerService.RefreshTokensException(e)
        } catch (e: Throwable) {
            authorisationProgressState.finish()
            throw e
        }
        // Cookies are written only after the refresh returns normally, so the WebView receives the
        // header stored by that refresh.
        updateCookiesInCookieManager()
        authorisationProgressState.finish()
    }

    private fun setCookiesForHost(domain: String, cookies: List<String>) {
        webViewUtil.setCookies(domain, cookies)
    }

    private suspend fun updateCookiesInCookieManager() {
        val hostUrl = hostConfig.harmonizeHost.toString()
        // Splits the header on semicolons into single cookie strings, so "a=1;b=2" gives "a=1" and
        // "b=2". A missing header yields an empty list.
        val cookieAuthHeader = harmonizedAuthorizationCookieHeaderStorage.getCookieHeader()?.value?.split(";").orEmpty()
        // When there is no header, setCookies is not called at all.
        if (cookieAuthHeader.isNotEmpty()) {
            setCookiesForHost(hostUrl, cookieAuthHeader)
        }
    }

    // Stores a token taken from the WebView cookies when it differs from the stored one
    private suspend fun updateToken(newTokenValue: String?, tokenType: LegacyTokenType) {
        if (newTokenValue.isNullOrEmpty()) return
        val storedToken = tokenStorage.getToken(tokenType)
        // Only a token that already exists is updated. When none is stored for this type, the
        // cookie value is dropped instead of creating a token.
        storedToken ?: return

        // Saving only on a change avoids rewriting an identical token, and copy keeps the token's
        // other fields.
        if (storedToken.value != newTokenValue) {
            val updatedToken = storedToken.copy(value = newTokenValue)
            tokenStorage.saveToken(updatedToken)
            timber.log.Timber.d("Stored $tokenType token from CookieManager to TokenStorage")
        }
    }

    public companion object
}
