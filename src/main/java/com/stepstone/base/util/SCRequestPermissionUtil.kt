/*
 * Asks for runtime permissions from the injected activity, and shows a notification whose settings
 * action opens the system settings screen.
 */
package com.stepstone.base.util

import android.app.Activity
import androidx.core.app.ActivityCompat
import app.drawable2.ResourceIds
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.base.util.message.SCNotificationUtil
import javax.inject.Singleton
import toothpick.InjectConstructor
import scope.ActivityScope

@Singleton
@InjectConstructor
@ActivityScope
class SCRequestPermissionUtil(
    private val activity: Activity,
    private val notificationUtil: SCNotificationUtil,
    private val intentUtil: SCIntentUtil
) {

    fun showSettingsNotification(messageId: Int) {
        notificationUtil.showNotification(
            NotificationMessage(messageId, 0),
            ResourceIds.generic_system_settings
        ) { activity.startActivity(intentUtil.createSettingsIntent()) }
    }

    /**
     * The single permission is wrapped in an array, and the outcome comes back to the activity's
     * permission result callback with the same request code.
     */
    fun requestPermission(permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }
}
