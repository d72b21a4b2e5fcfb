package wb

import app.permission.PermissionModel
import app.permission.PermissionRequester

/** Asks the system for a runtime permission on behalf of the attached screen and reports how it ended. */
interface PermissionsPresenter {

    fun attach(requester: PermissionRequester)

    fun detach()

    fun requestPermission(permissionModel: PermissionModel)

    /** Hands on the system's answer (from onRequestPermissionsResult). */
    fun onPermissionsResult(requestCode: Int, permissions: Array<out String>)
}
