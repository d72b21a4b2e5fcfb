package com.stepstone.base.core.permissions.presentation

import app.permission.PermissionModel

/** The screen a [PermissionsDelegate] reports to, told how a permission request ended. */
interface PermissionsView {

    /** The permission is granted: go on with what needed it. */
    fun onPermissionGranted(permissionModel: PermissionModel)

    /** The permission was refused (or can't be granted): tell the user. */
    fun onPermissionDenied(permissionModel: PermissionModel)

    /** The permission can only be granted in the system settings now; by default it counts as refused. */
    fun onPermissionRequested(permissionModel: PermissionModel) = onPermissionDenied(permissionModel)

    /** The user should be told why the permission is needed; by default it counts as refused. */
    fun onPermissionRationale(permissionModel: PermissionModel) = onPermissionDenied(permissionModel)
}
