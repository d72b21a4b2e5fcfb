/*
 * Builds an intent that lets the user pick an installed email app to open. Apps that answer a
 * mailto VIEW intent are looked up, each is turned into its package's launch intent, and those are
 * packed into a system chooser. With no such app, the chooser wraps a blank intent instead.
 */
package com.stepstone.base.util

import android.app.Application
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Parcelable
import app.drawable2.ResourceIds
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCMailboxIntentProvider @Inject constructor(
    private val application: Application,
    private val activityResolverUtil: SCActivityResolverUtil,
    private val androidObjectsFactory: SCAndroidObjectsFactory
) {

    /**
     * Packages that have no launch intent give null and are dropped.
     */
    private fun createLaunchIntents(): MutableList<Intent> =
        queryEmailApps()
            .map { createLaunchIntent(it) }
            .filterNotNull()
            .toMutableList()

    /**
     * The last launch intent becomes the chooser's target and the rest go in as initial intents.
     * With three apps, the third is the target and two go in the extra. Removing the target from
     * the list first keeps it from being listed twice.
     */
    private fun createChooser(
        intentList: MutableList<Intent>,
        chooserTitle: String
    ) = androidObjectsFactory.createChooser(takeLastIntent(intentList), chooserTitle)
        .putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable>())
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

    private fun createLaunchIntent(resolveInfo: ResolveInfo) = application.packageManager
        .getLaunchIntentForPackage(resolveInfo.activityInfo.packageName)

    fun createMailboxIntent(): Intent {
        val chooserTitle = application.resources.getString(ResourceIds.login_mailbox_chooser_open_email_app)
        val intentList = createLaunchIntents()
        return if (intentList.isEmpty()) {
            createEmptyChooser(chooserTitle)
        } else {
            createChooser(intentList, chooserTitle)
        }
    }

    private fun createEmptyChooser(
        chooserTitle: String
    ) = androidObjectsFactory.createChooser(androidObjectsFactory.createIntent(), chooserTitle)

    @Suppress("DEPRECATION")
    private fun queryEmailApps() = activityResolverUtil.queryActivities(Intent(Intent.ACTION_VIEW, Uri.parse("mailto:")))

    private fun takeLastIntent(intentList: MutableList<Intent>) = intentList.removeAt(intentList.size - 1)
}
