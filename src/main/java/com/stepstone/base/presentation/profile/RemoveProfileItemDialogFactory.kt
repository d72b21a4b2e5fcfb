/*
 * Builds the confirmation AlertDialog for removing a profile item. The caller supplies the item
 * text and the action to run when the user confirms.
 */
package com.stepstone.base.presentation.profile

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.drawable2.ResourceIds
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoveProfileItemDialogFactory @Inject constructor() {

    /**
     * toRemove is inserted with String.format, so the message resource needs a matching
     * placeholder. Cancel has an empty handler, and the dialog is returned created but not shown.
     */
    fun createRemoveDialog(context: Context, toRemove: String, onPositiveAction: () -> Unit): AlertDialog =
            AlertDialog.Builder(context).setTitle(context.getString(ResourceIds.profile_work_experience_remove_alert_title))
                    .setMessage(String.format(context.getString(ResourceIds.profile_work_experience_remove_alert_message), toRemove))
                    .setPositiveButton(ResourceIds.profile_work_experience_general_remove, { _, _ -> onPositiveAction.invoke() })
                    .setNegativeButton(ResourceIds.generic_cancel, { _, _ -> })
                    .create()
}
