package com.stepstone.base.util.bee

import android.app.Activity
import android.app.AlertDialog
import app.repository.DebugSettingsStore
import com.stepstone.base.util.HostProvider
import com.stepstone.base.util.SCAppVersionUtil
import toothpick.InjectConstructor

/**
 * The debug view of development builds: what the app runs against (version, API host, country
 * and language), shown over the current screen.
 */
@InjectConstructor
class BeeHelper(
    private val appVersionUtil: SCAppVersionUtil,
    private val hostProvider: HostProvider,
    private val debugSettingsStore: DebugSettingsStore
) {

    fun show(activity: Activity) {
        val info = listOf(
            "Version: ${appVersionUtil.getAppVersion()}",
            "Host: ${hostProvider.apiHost}",
            "Country: ${debugSettingsStore.getCurrentCountry()}",
            "Language: ${debugSettingsStore.getLanguageCode()}"
        ).joinToString("\n")
        AlertDialog.Builder(activity)
            .setTitle("Debug")
            .setMessage(info)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
