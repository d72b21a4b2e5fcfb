package com.stepstone.base.core.permissions.presentation

import app.permission.PermissionModel

/** The screen a [PermissionsDelegate] reports to, told how a permission request ended. */
interface PermissionsView {

    /** The permission is granted: go on with what needed it. */
    fun onPermissionGranted(permissionModel: PermissionModel)

    /** The permission was refused (or can't be granted): tell the user. */
    fun onPermissionDenied(permissionModel: PermissionModel)
}
