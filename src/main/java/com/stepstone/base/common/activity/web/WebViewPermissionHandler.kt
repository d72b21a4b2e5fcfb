package com.stepstone.base.common.activity.web

import app.permission.PermissionModel

/** Takes the user to where a permission a web page needs can be granted. */
interface WebViewPermissionHandler {

    fun handlePermissionRequest(permissionModel: PermissionModel)
}
