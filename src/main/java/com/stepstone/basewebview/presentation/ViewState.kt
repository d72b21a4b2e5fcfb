package com.stepstone.basewebview.presentation

/**
 * What a web screen shows: [webViewData] is the address of its page, null before one is loaded;
 * while [isAuthorisationPending] the page waits for the user's session.
 */
data class ViewState(
    val webViewData: String? = null,
    val isLoading: Boolean = false,
    val isContentLoaded: Boolean = false,
    val isAuthorisationPending: Boolean = false,
    val error: ViewError? = null
) {
    fun isAuthorised(): Boolean = !isAuthorisationPending
}
