/*
 * Describes one permission request; the requester is optional and defaults to null.
 */
package app.permission

data class PermissionModel(
    val permission: String,
    val requestCode: Int,
    val deniedPermissionMessage: Int,
    val permissionRequester: PermissionRequester? = null
)
