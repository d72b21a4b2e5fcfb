package com.stepstone.base.core.permissions.presentation

import app.permission.PermissionModel

/**
 * Runs the system permission requests of a screen and reports their ends to its [PermissionsView].
 * Screens implement it by delegation and attach themselves, overriding the [PermissionsView] calls.
 */
interface PermissionsDelegate : PermissionsView {

    /** [view] is an activity or a fragment; requests go out through its activity. */
    fun attachView(view: PermissionsView)

    fun requestPermission(permissionModel: PermissionModel)

    /** Hands on the system's answer from the screen's onRequestPermissionsResult. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)

    fun onDestroy()
}
