package com.stepstone.base.core.permissions.presentation.navigator

import android.app.Activity
import androidx.core.app.ActivityCompat
import app.permission.PermissionModel
import toothpick.InjectConstructor

/**
 * Shows the system's permission prompt; the answer comes back to the activity's
 * onRequestPermissionsResult under the model's request code.
 */
@InjectConstructor
class SCSystemPermissionsNavigator {

    fun navigateToPermissionRequest(permissionModel: PermissionModel, activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(permissionModel.permission), permissionModel.requestCode)
    }
}
