/*
 * Opens a web URL in an installed browser, preferring the app that referred the current activity.
 * openUrlInBrowser lists activities matching a generic browser intent. resolveBrowserIntent then
 * tries the referrer's package first, and otherwise each listed package in query order, keeping
 * the first intent SCIntentUtil reports as handleable. If none is found, the URL, referrer,
 * browser count and last candidate are logged and reported as a non-fatal error event through
 * SCTrackerManager.
 */
package com.stepstone.base.presentation.common.navigator

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.core.app.ActivityCompat
import com.stepstone.base.core.common.extension.dumpIntent
import com.stepstone.base.util.SCIntentUtil
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.factory.SCNonFatalExceptionEventFactory
import javax.inject.Singleton
import toothpick.InjectConstructor
import app.logging.Logger
import scope.ActivityScope

@Singleton
@ActivityScope
@InjectConstructor
class SCSystemAppsNavigator(
    private val activity: Activity,
    private val trackerManager: SCTrackerManager,
    private val eventFactory: SCNonFatalExceptionEventFactory,
    private val intentUtil: SCIntentUtil
) {

    fun openUrlInBrowser(networkUrl: Uri) {
        val referrerUri = ActivityCompat.getReferrer(activity)
        Logger.log("Opening URL: $networkUrl from $referrerUri")
        // This intent only discovers browser packages. The real URL is attached per package in
        // resolveBrowserIntent.
        val intent = intentUtil.createGenericBrowserIntent(NETWORK_URL_SCHEME_URI_PREFIX)
        // MATCH_ALL includes every matching activity, not only those filtered as defaults.
        val browsers = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
        if (browsers.isNotEmpty()) {
            val intentToStart = resolveBrowserIntent(networkUrl, referrerUri, browsers)

            intentToStart?.let {
                Logger.log("Starting browser Activity with intent:")
                dumpIntent(it)
                activity.startActivity(it)
                // Returning here skips the failure reporting below.
                return
            }
        }

        // Reached both when no browser matched and when every candidate was rejected. The count
        // tells these apart, e.g. 0 versus 3.
        val installedBrowserCount = browsers.size
        val userEvent = "Could not find a web browser when opening Uri $networkUrl from $referrerUri activity count: $installedBrowserCount ${if (browsers.isNotEmpty()) browsers.last() else ""}"
        Logger.log(userEvent)
        trackerManager.track(eventFactory.createReportErrorEvent(userEvent))
    }

    private fun findReferrerBrowserPackage(referrerUri: Uri?, activities: List<ResolveInfo>) = referrerUri?.authority?.let {
        activities.firstOrNull { authority -> it == authority.activityInfo?.packageName }?.activityInfo?.packageName
    }

    private fun resolveBrowserIntent(networkUrl: Uri, referrerAppUri: Uri?, activities: List<ResolveInfo>): Intent? {
        // If the referrer's intent cannot be handled, control falls through to the full scan,
        // which may try that package again.
        findReferrerBrowserPackage(referrerAppUri, activities)?.let {
            val referrerIntent = intentUtil.createPackageBrowserIntent(networkUrl, it)
            if (intentUtil.canHandleIntent(referrerIntent)) {
                return referrerIntent
            }
        }

        // Entries with a null activityInfo or package name are skipped. Order follows the package
        // manager's query result.
        activities.forEach {
            it.activityInfo?.packageName?.let { packageName ->
                val intent = intentUtil.createPackageBrowserIntent(networkUrl, packageName)
                if (intentUtil.canHandleIntent(intent)) {
                    return intent
                }
            }
        }
        return null
    }

    companion object {
        /**
         * Used only to build the discovery intent, never as the URL that is opened.
         */
        private const val NETWORK_URL_SCHEME_URI_PREFIX = "http://"
    }
}
