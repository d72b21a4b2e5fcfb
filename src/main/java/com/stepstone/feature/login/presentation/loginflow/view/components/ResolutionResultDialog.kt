package com.stepstone.feature.login.presentation.loginflow.view.components

import android.content.Context
import androidx.appcompat.app.AlertDialog
import loginres.R

/** Tells the user that the Smart Lock resolution went through and the credentials are saved. */
class ResolutionResultDialog(context: Context) : AlertDialog.Builder(context) {
    init {
        setMessage(R.string.login_smart_lock_credentials_saved)
        setPositiveButton(android.R.string.ok, null)
    }
}
