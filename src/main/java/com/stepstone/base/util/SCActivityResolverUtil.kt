/*
 * Lists the activities that can handle an intent, using the application's package manager.
 */
package com.stepstone.base.util

import android.app.Application
import android.content.Intent
import android.content.pm.ResolveInfo
import javax.inject.Inject
import javax.inject.Singleton

/** Which installed activities can handle an intent. */
@Singleton
class SCActivityResolverUtil @Inject constructor(private val application: Application) {

    /**
     * Suppressed because the int-flags overload is deprecated from API 33; 0 requests no extra
     * flags.
     */
    @Suppress("DEPRECATION")
    fun queryActivities(intent: Intent): List<ResolveInfo> =
        application.packageManager.queryIntentActivities(intent, 0)
}
