package app.permission

/** The screen that asked for a permission, told how the request ended. */
interface PermissionRequester {

    fun onPermissionRefused(permissionModel: PermissionModel)

    fun onPermissionDismissed()

    fun onPermissionResultHandled(permissionModel: PermissionModel)
}
