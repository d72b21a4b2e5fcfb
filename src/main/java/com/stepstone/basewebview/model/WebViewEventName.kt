package com.stepstone.basewebview.model

/** Names of the events the web apply flow sends through the JavaScript bridge. */
enum class WebViewEventName(val value: String) {
    APPLY_STARTED("applyStarted"),
    APPLY_ENDED("applyEnded"),
    APPLY_NOW_SUCCEEDED("applyNowSucceeded"),
    APPLY_RETURNED_ERROR("applyReturnedError"),
    APPLY_ABORT_ERROR("applyAbortError"),
    APPLY_AUTHENTICATION_EXPIRED("applyAuthenticationExpired")
}
