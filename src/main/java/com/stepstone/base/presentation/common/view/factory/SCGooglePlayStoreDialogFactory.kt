package com.stepstone.base.presentation.common.view.factory

import android.app.Activity
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.stepstone.base.util.SCIntentUtil
import res.R
import toothpick.InjectConstructor

/**
 * The dialog shown when no installed app can open a file: it offers to look for one in the Play Store.
 */
@InjectConstructor
class SCGooglePlayStoreDialogFactory(private val intentUtil: SCIntentUtil) {

    fun createDialog(activity: Activity, appStoreUri: Uri): AlertDialog =
        AlertDialog.Builder(activity)
            .setMessage(R.string.file_manager_no_app_to_open_file)
            .setPositiveButton(R.string.file_manager_search_play_store) { _, _ ->
                val intent = intentUtil.createViewIntent(appStoreUri)
                if (intentUtil.canHandleIntent(intent)) activity.startActivity(intent)
            }
            .setNegativeButton(R.string.generic_cancel, null)
            .create()
}
