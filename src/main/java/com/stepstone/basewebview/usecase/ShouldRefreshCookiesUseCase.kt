package com.stepstone.basewebview.usecase

/** Decides what keeps the web views' session valid: nothing, reloading the cookies, or new tokens. */
interface ShouldRefreshCookiesUseCase {

    fun determineAction(shouldForceRefresh: Boolean): Action

    enum class Action {
        NOTHING,
        RELOAD_COOKIES_IN_COOKIE_MANAGER,
        REFRESH_AUTH_TOKENS
    }
}
