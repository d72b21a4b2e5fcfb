/*
 * Builds the dialog shown when the alert limit is reached: a title, a message and one OK button. A
 * click on the button goes through onPositiveButtonClicked, which forwards only the dialog to the
 * optional listener.
 */
package com.stepstone.installed.presentation

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.saongroup.irishjobs.R
import com.stepstone.base.common.intentfactory.SCAlertLimitDialogFactory as AlertLimitDialogFactory
import com.stepstone.base.common.intentfactory.SCAlertLimitDialogFactory.PositiveButtonListener
import toothpick.InjectConstructor

@InjectConstructor
internal class SCAlertLimitDialogFactoryImpl : AlertLimitDialogFactory {

    override fun createAlertLimitDialog(
        activity: Activity,
        onPositiveButtonClickedListener: PositiveButtonListener?
    ): AlertDialog {
        return AlertDialog.Builder(activity)
            .setTitle(R.string.error_alert_limit_reached_title)
            .setMessage(R.string.alerts_limit_reached_message)
            .setPositiveButton(R.string.generic_ok) { dialog: DialogInterface, which: Int ->
                onPositiveButtonClicked(onPositiveButtonClickedListener, dialog, which)
            }
            .create()
    }

    private fun onPositiveButtonClicked(
        onPositiveButtonClickedListener: PositiveButtonListener?,
        dialog: DialogInterface,
        which: Int
    ) {
        // With no listener, this call does nothing, and the button index is not passed on to the
        // listener in either case.
        onPositiveButtonClickedListener?.onPositiveButtonClick(dialog)
    }
}
