/*
 * Picks the web view cookie action from login state, a force flag, refresh token timing and auth
 * cookie validity.
 */
package com.stepstone.installed.harmonizedappadapters

import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.domain.interactor.AreCookiesValidUseCase
import com.stepstone.base.domain.interactor.IsRefreshTokenReadyForUpdateUseCase
import com.stepstone.base.util.SCSessionUtil
import javax.inject.Inject
import com.stepstone.basewebview.usecase.ShouldRefreshCookiesUseCase

class ShouldRefreshCookiesUseCaseImpl @Inject constructor(
    private val sessionUtil: SCSessionUtil,
    private val dateProvider: SCDateProvider,
    private val isRefreshTokenReadyForUpdateUseCase: IsRefreshTokenReadyForUpdateUseCase,
    private val areCookiesValidUseCase: AreCookiesValidUseCase
) : ShouldRefreshCookiesUseCase {

    override fun determineAction(shouldForceRefresh: Boolean): ShouldRefreshCookiesUseCase.Action {
        // Branches are checked in order and the first match wins. A logged-out user gets NOTHING
        // even when forced. A due token refresh outranks a cookie reload, so a logged-in user with
        // a due refresh and an invalid cookie gets REFRESH_AUTH_TOKENS.
        return when {
            !sessionUtil.isLoggedIn() -> ShouldRefreshCookiesUseCase.Action.NOTHING
            shouldForceRefresh -> ShouldRefreshCookiesUseCase.Action.REFRESH_AUTH_TOKENS
            isRefreshTokenReadyForUpdateUseCase.isTokenRefreshDue(dateProvider.now()) -> {
                ShouldRefreshCookiesUseCase.Action.REFRESH_AUTH_TOKENS
            }
            !areCookiesValidUseCase.isAuthCookieValid() -> {
                ShouldRefreshCookiesUseCase.Action.RELOAD_COOKIES_IN_COOKIE_MANAGER
            }
            else -> ShouldRefreshCookiesUseCase.Action.NOTHING
        }
    }
}
