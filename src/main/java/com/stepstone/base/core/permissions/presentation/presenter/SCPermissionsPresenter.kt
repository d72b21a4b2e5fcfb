package com.stepstone.base.core.permissions.presentation.presenter

import app.permission.PermissionModel
import app.permission.PermissionRequester
import app.permission2.PermissionPolicy
import com.stepstone.base.util.SCRequestPermissionUtil
import javax.inject.Inject
import wb.PermissionsPresenter

/**
 * A granted permission is reported at once; otherwise the system is asked and the answer, matched
 * by request code, is reported when it comes back. A permission the app can't get (restricted) is
 * reported as dismissed.
 */
internal class SCPermissionsPresenter @Inject constructor(
    private val permissionPolicy: PermissionPolicy,
    private val requestPermissionUtil: SCRequestPermissionUtil
) : PermissionsPresenter {

    private var requester: PermissionRequester? = null
    private val pendingRequests = mutableMapOf<Int, PermissionModel>()

    override fun attach(requester: PermissionRequester) {
        this.requester = requester
    }

    override fun detach() {
        requester = null
        pendingRequests.clear()
    }

    override fun requestPermission(permissionModel: PermissionModel) {
        when {
            permissionPolicy.isRestricted(permissionModel) -> requesterOf(permissionModel)?.onPermissionDismissed()
            permissionPolicy.isPermitted(permissionModel) -> requesterOf(permissionModel)?.onPermissionResultHandled(permissionModel)
            else -> {
                pendingRequests[permissionModel.requestCode] = permissionModel
                requestPermissionUtil.requestPermission(permissionModel.permission, permissionModel.requestCode)
            }
        }
    }

    override fun onPermissionsResult(requestCode: Int, permissions: Array<out String>) {
        val permissionModel = pendingRequests.remove(requestCode) ?: return
        if (permissionModel.permission !in permissions) return
        val requester = requesterOf(permissionModel) ?: return
        if (permissionPolicy.isPermitted(permissionModel)) {
            requester.onPermissionResultHandled(permissionModel)
        } else {
            // Denied: the requester points the user to the system settings.
            requester.onPermissionRefused(permissionModel)
        }
    }

    private fun requesterOf(permissionModel: PermissionModel): PermissionRequester? =
        permissionModel.permissionRequester ?: requester
}
