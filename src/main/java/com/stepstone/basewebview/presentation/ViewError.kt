package com.stepstone.basewebview.presentation

/** Why a web screen could not show its page. */
sealed class ViewError {

    /** The session cookies could not be refreshed. */
    data object CookieError : ViewError()

    data object GeneralError : ViewError()
}
