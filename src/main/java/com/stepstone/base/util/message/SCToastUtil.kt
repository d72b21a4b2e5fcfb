package com.stepstone.base.util.message

import android.app.Application
import android.widget.Toast
import androidx.annotation.StringRes
import javax.inject.Inject

/** Shows toasts, which outlive the screen that shows them. [duration] is a Toast length. */
class SCToastUtil @Inject constructor(private val application: Application) {

    fun showToast(message: String, duration: Int) = Toast.makeText(application, message, duration).show()

    fun showToast(@StringRes messageResId: Int, duration: Int) = showToast(application.getString(messageResId), duration)
}
