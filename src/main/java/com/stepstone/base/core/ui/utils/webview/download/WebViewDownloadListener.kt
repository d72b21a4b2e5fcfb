/*
 * Each onDownloadStart builds a download request. When permission is needed, the request is held
 * in pendingDownload until onPermissionGranted enqueues it or onPermissionDenied drops it, so the
 * host has to pass the permission answer on to these methods. Only one request is held at a time:
 * a second download started before the answer replaces the first.
 */
package com.stepstone.base.core.ui.utils.webview.download

import android.Manifest
import android.app.Application
import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.webkit.DownloadListener
import app.permission.PermissionModel
import app.permission.PermissionResultListener
import client.FileNameProvider as WebViewDownloadNameResolver
import com.stepstone.base.core.common.os.SCDeviceApiLevelUtil

/**
 * Saves the files a web page offers into the Downloads folder through the system's download
 * manager. Where the device needs the write-storage permission for that, it is asked for first and
 * the download waits for the answer.
 */
class WebViewDownloadListener(
    private val activityContext: Application,
    private val permissionsProvider: PermissionResultListener,
    private val downloadNameResolver: WebViewDownloadNameResolver,
    private val deviceApiLevelUtil: SCDeviceApiLevelUtil
) : DownloadListener {

    /**
     * The request waiting for the permission answer; null when none waits.
     */
    private var pendingDownload: DownloadManager.Request? = null

    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // The file name is resolved from the url, content disposition and mime type.
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType(mimetype)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadNameResolver.getFileName(url, contentDisposition, mimetype))
        if (deviceApiLevelUtil.isStoragePermissionNeededForDownload()) {
            pendingDownload = request
            permissionsProvider.onPermissionResult(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            enqueue(request)
        }
    }

    fun onPermissionGranted(permissionModel: PermissionModel) {
        pendingDownload?.let { enqueue(it) }
        // Cleared after enqueuing, so a repeated grant does not enqueue the same request twice.
        pendingDownload = null
    }

    fun onPermissionDenied(permissionModel: PermissionModel) {
        pendingDownload = null
    }

    private fun enqueue(request: DownloadManager.Request) {
        activityContext.getSystemService(DownloadManager::class.java).enqueue(request)
    }
}
