package com.stepstone.search.jobad.jobad.model

import android.net.Uri

/** What a job ad web view loads: the page's [uri] and, once resolved, the address it is tracked under. */
data class WebConfig(
    val uri: Uri,
    val trackingUri: Uri? = null
) {
    fun withTrackingUri(trackingUri: Uri): WebConfig = copy(trackingUri = trackingUri)
}
