package com.stepstone.search.jobad.jobad.model

/** The events the harmonised (web) job ad sends to the app, by their message names. */
enum class TrackingEvent(val eventName: String) {
    JOB_AD_APPLY_BUTTON_CLICKED("jobAdApplyButtonClicked"),
    SAVE_JOB_AD("saveJobAd")
}
