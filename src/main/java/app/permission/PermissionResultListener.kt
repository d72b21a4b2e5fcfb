/*
 * Single callback that takes a permission string as its result.
 */
package app.permission

interface PermissionResultListener {

    fun onPermissionResult(permission: String)
}
