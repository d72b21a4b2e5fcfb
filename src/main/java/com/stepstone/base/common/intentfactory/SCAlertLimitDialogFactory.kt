package com.stepstone.base.common.intentfactory

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Builds the dialog that tells the user the maximum number of job alerts is reached. */
interface SCAlertLimitDialogFactory {

    fun interface PositiveButtonListener {
        fun onPositiveButtonClick(dialog: DialogInterface)
    }

    fun createAlertLimitDialog(activity: Activity, onPositiveButtonClickedListener: PositiveButtonListener? = null): AlertDialog
}
