/*
 * Receives the grant or denial of a permission; binding a model does nothing by default.
 */
package app.permission

interface PermissionListener {
    fun onPermissionGranted(permissionModel: PermissionModel)

    fun onPermissionDenied(permissionModel: PermissionModel)

    fun bindPermissionModel(permissionModel: PermissionModel) {}
}
