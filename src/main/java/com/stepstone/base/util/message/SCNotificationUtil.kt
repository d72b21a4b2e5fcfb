package com.stepstone.base.util.message

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

/**
 * Shows messages as snackbars in the current activity: in the view [parentViewResId] when given,
 * else in the activity's content. An action label with [action] adds a button to the snackbar.
 */
class SCNotificationUtil @Inject constructor(private val activity: Activity) {

    @JvmOverloads
    fun showNotification(
        message: NotificationMessage,
        @StringRes actionResId: Int = 0,
        @IdRes parentViewResId: Int = 0,
        action: (() -> Unit)? = null
    ) = showNotification(activity.getString(message.textResId), message.duration, parentViewResId, actionResId, action)

    fun showNotification(
        text: String,
        duration: Int,
        @IdRes parentViewResId: Int = 0,
        @StringRes actionResId: Int = 0,
        action: (() -> Unit)? = null
    ) {
        val parent = activity.findViewById<View>(if (parentViewResId != 0) parentViewResId else android.R.id.content)
        val snackbar = Snackbar.make(parent, text, duration)
        if (actionResId != 0 && action != null) snackbar.setAction(actionResId) { action() }
        snackbar.show()
    }
}
