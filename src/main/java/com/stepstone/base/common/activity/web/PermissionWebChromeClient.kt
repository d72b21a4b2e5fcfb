package com.stepstone.base.common.activity.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.permission.PermissionModel
import app.permission.PermissionResultListener

/**
 * Lets a page pick files: the storage permission is asked for first; once it is there the system
 * chooser opens, and what was picked (or nothing) goes back to the page.
 */
class PermissionWebChromeClient(
    private val activity: Activity,
    private val permissionResultListener: PermissionResultListener
) : WebChromeClient() {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var chooserIntent: Intent? = null

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
        chooserIntent = fileChooserParams.createIntent()
        permissionResultListener.onPermissionResult(Manifest.permission.READ_EXTERNAL_STORAGE)
        return true
    }

    /** The permission was refused: the page gets no file. */
    fun onPermissionRefused(permissionModel: PermissionModel) {
        deliver(null)
    }

    /** The permission is there: the chooser opens. */
    fun onPermissionResultHandled(permissionModel: PermissionModel) {
        val intent = chooserIntent ?: return deliver(null)
        activity.startActivityForResult(Intent.createChooser(intent, null), permissionModel.requestCode)
    }

    fun handleActivityResult(resultCode: Int, data: Intent?) {
        deliver(FileChooserParams.parseResult(resultCode, data))
    }

    private fun deliver(uris: Array<Uri>?) {
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
        chooserIntent = null
    }
}
