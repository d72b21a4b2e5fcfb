/*
 * Contract for deciding whether a permission model is permitted or restricted.
 */
package app.permission2

import app.permission.PermissionModel

internal interface PermissionPolicy {

    fun isPermitted(permissionModel: PermissionModel): Boolean

    fun isRestricted(permissionModel: PermissionModel): Boolean
}
