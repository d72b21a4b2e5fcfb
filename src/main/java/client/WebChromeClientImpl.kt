package client

import android.net.Uri
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import delegate.FileChooserDelegate
import delegate.OpenInNewTabDelegate

/** Shows the file picker for file inputs and opens pages meant for a new window in a new tab. */
class WebChromeClientImpl(
    private val fileChooserDelegate: FileChooserDelegate,
    private val openInNewTabDelegate: OpenInNewTabDelegate
) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean = fileChooserDelegate.showFileChooser(filePathCallback, fileChooserParams)

    /**
     * The new window's address is known only once it starts loading, so a throwaway web view takes
     * the request and passes its url on.
     */
    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val newWindow = WebView(view.context)
        newWindow.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(window: WebView, url: String): Boolean {
                openInNewTabDelegate.openInNewTab(url)
                window.destroy()
                return true
            }
        }
        (resultMsg.obj as WebView.WebViewTransport).webView = newWindow
        resultMsg.sendToTarget()
        return true
    }
}
