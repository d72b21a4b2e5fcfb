package com.stepstone.base.core.permissions.data.service

import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.permission.PermissionModel
import app.permission2.PermissionPolicy
import javax.inject.Inject

/**
 * Permitted: the user granted the permission. Restricted: the app does not declare it in its
 * manifest, so the system will never grant it.
 */
internal class SCPermissionRequestServiceImpl @Inject constructor(
    private val application: Application
) : PermissionPolicy {

    override fun isPermitted(permissionModel: PermissionModel): Boolean =
        ContextCompat.checkSelfPermission(application, permissionModel.permission) == PackageManager.PERMISSION_GRANTED

    override fun isRestricted(permissionModel: PermissionModel): Boolean {
        val requested = try {
            application.packageManager
                .getPackageInfo(application.packageName, PackageManager.GET_PERMISSIONS)
                .requestedPermissions
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return requested?.contains(permissionModel.permission) != true
    }
}
