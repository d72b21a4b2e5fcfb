package delegate

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.stepstone.capability.designkit.component.complex.webview.model.JavaBridgeEvent
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage

/** What the design kit web view hands back to the screen that shows it. */

/** Opens a link that belongs outside the web view (another app or the browser). */
fun interface OpenExternalUrlDelegate {
    fun openExternalUrl(url: String)
}

/** Opens a page the web content wanted in a new window. */
fun interface OpenInNewTabDelegate {
    fun openInNewTab(url: String)
}

/** Reports a bridge message whose JSON could not be read. */
fun interface JsonParseExceptionTrackingDelegate {
    fun trackJsonParseException(json: String, exception: Exception)
}

/** Receives every event the page sent through the JavaScript bridge. */
fun interface EventDelegate {
    fun onEvent(event: JavaBridgeEvent)
}

/** Receives each message the page sent through the JavaScript bridge once it was read. */
fun interface JavaBridgeMessageReceivedDelegate {
    fun onMessageReceived(message: WebViewMessage)
}

/** Lets the user pick files for a file input of the page; false when no picker could be shown. */
fun interface FileChooserDelegate {
    fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean
}

/** Saves a file the page offered: a url to download, or the file's content (Base64) when the page holds it itself. */
interface FileDownloadDelegate {
    fun downloadFile(url: String, fileName: String, mimeType: String?)
    fun saveFile(base64Content: String, fileName: String, mimeType: String?)
}

/** Tells that the page could not be loaded; [errorUrl] is the address that failed. */
fun interface OpenWebViewErrorDelegate {
    fun onWebViewError(errorUrl: String?)
}

fun interface OnPageStartedDelegate {
    fun onPageStarted(url: String?)
}

fun interface OnPageFinishedDelegate {
    fun onPageFinished(url: String?)
}
