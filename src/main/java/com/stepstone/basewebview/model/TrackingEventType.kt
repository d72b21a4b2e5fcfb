package com.stepstone.basewebview.model

/**
 * An event of a web screen that the app tracks and also tells the page about.
 */
enum class TrackingEventType(val eventName: String) {
    SCREEN_CONTENT_DISPLAYED("screen_content_displayed"),
    SCREEN_CONTENT_DISPLAY_TIMEOUT("screen_content_display_timeout"),
    APPLY_LOADING_ENDED("apply_loading_ended");

    /** The JavaScript call that notifies the page of this event. */
    fun jsCommand(): String = String.format(JS_CALL, eventName)

    private companion object {
        const val JS_CALL = "window.NAPS && window.NAPS.onAppEvent(\"%s\")"
    }
}
