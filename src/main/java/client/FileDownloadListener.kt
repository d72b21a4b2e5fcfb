package client

import android.content.Context
import android.webkit.DownloadListener
import delegate.FileDownloadDelegate

/**
 * Handles the downloads a page starts. A "blob:" url exists only inside the page, so the page is
 * asked (through [blobLoader]) to hand the content over the JavaScript bridge; any other url is
 * passed on to be downloaded.
 */
class FileDownloadListener(
    private val context: Context,
    private val fileNameProvider: FileNameProvider,
    private val fileDownloadDelegate: FileDownloadDelegate,
    private val blobLoader: (String, String?) -> Unit
) : DownloadListener {

    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        if (url.startsWith(BLOB_SCHEME)) {
            blobLoader(url, mimetype)
        } else {
            fileDownloadDelegate.downloadFile(url, fileNameProvider.getFileName(url, contentDisposition, mimetype), mimetype)
        }
    }

    private companion object {
        const val BLOB_SCHEME = "blob:"
    }
}
