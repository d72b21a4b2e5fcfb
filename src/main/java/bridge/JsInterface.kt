package bridge

import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.stepstone.capability.designkit.component.complex.webview.model.JavaBridgeEvent
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import delegate.EventDelegate
import delegate.FileDownloadDelegate
import delegate.JavaBridgeMessageReceivedDelegate
import delegate.JsonParseExceptionTrackingDelegate

/**
 * The object pages of the design kit web view call: messages (JSON of a [WebViewMessage]) through
 * [handleOneWayTextMessage], and the content of "blob:" downloads through [onBlobContent].
 */
class JsInterface(
    private val eventDelegate: EventDelegate,
    private val fileDownloadDelegate: FileDownloadDelegate,
    private val jsonParseExceptionTrackingDelegate: JsonParseExceptionTrackingDelegate,
    private val javaBridgeMessageReceivedDelegate: JavaBridgeMessageReceivedDelegate
) {

    private val gson = Gson()

    /** A message the page could not get read still reaches the event delegate, as a message of null. */
    @JavascriptInterface
    fun handleOneWayTextMessage(content: String) {
        val message = try {
            gson.fromJson(content, WebViewMessage::class.java)
        } catch (e: JsonParseException) {
            jsonParseExceptionTrackingDelegate.trackJsonParseException(content, e)
            null
        }
        message?.let { javaBridgeMessageReceivedDelegate.onMessageReceived(it) }
        eventDelegate.onEvent(JavaBridgeEvent.Message(message))
    }

    @JavascriptInterface
    fun onBlobContent(dataUrl: String, mimeType: String?) {
        val base64Content = dataUrl.substringAfter(BASE64_MARKER)
        fileDownloadDelegate.saveFile(base64Content, URLUtil.guessFileName("", null, mimeType), mimeType)
    }

    /**
     * The script that reads the "blob:" [url] inside the page and hands its content back as a
     * Base64 data url to [onBlobContent].
     */
    fun buildUrl(url: String, mimeType: String?): String {
        val type = mimeType ?: DEFAULT_MIME_TYPE
        return "javascript:(function(){var xhr=new XMLHttpRequest();xhr.open('GET','$url',true);" +
            "xhr.responseType='blob';xhr.onload=function(){var reader=new FileReader();" +
            "reader.onloadend=function(){$INTERFACE_NAME.onBlobContent(reader.result,'$type');};" +
            "reader.readAsDataURL(xhr.response);};xhr.send();})()"
    }

    private companion object {
        const val INTERFACE_NAME = "WebViewInterface"
        const val BASE64_MARKER = "base64,"
        const val DEFAULT_MIME_TYPE = "application/octet-stream"
    }
}
