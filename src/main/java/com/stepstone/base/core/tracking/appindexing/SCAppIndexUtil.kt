package com.stepstone.base.core.tracking.appindexing

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells whether the app was opened from a Google Search result (App Indexing), by the referrer
 * of the opening intent: Google's web search page, or the Google app.
 */
@Singleton
class SCAppIndexUtil @Inject constructor() {

    fun isAppIndexingReferrer(referrer: Uri?): Boolean = when (referrer?.scheme) {
        "http", "https" -> referrer.host == GOOGLE_SEARCH_HOST
        ANDROID_APP_SCHEME -> referrer.host == GOOGLE_APP_PACKAGE
        else -> false
    }

    private companion object {
        const val ANDROID_APP_SCHEME = "android-app"
        const val GOOGLE_SEARCH_HOST = "www.google.com"
        const val GOOGLE_APP_PACKAGE = "com.google.android.googlequicksearchbox"
    }
}
