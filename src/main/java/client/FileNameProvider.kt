package client

import android.webkit.URLUtil

/** The name a downloaded file is saved under, from its url, Content-Disposition and type. */
class FileNameProvider {

    fun getFileName(url: String, contentDisposition: String?, mimeType: String?): String =
        URLUtil.guessFileName(url, contentDisposition, mimeType)
}
