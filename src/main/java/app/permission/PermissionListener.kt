package app.permission

interface PermissionListener {
    fun onPermissionGranted(permissionModel: SCPermissionModel)

    fun onPermissionDenied(permissionModel: SCPermissionModel)

    /**
     * Default does nothing, so implementers override it only when they need the model.
     */
    fun bindPermissionModel(permissionModel: SCPermissionModel) {}
}
