package webviewevent

import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage

/**
 * An event a web view page raised: a [Simple] one known only by its name, or a [Message] the page
 * sent through the JavaScript bridge under [Message.key] (null or blank when the page gave none).
 */
sealed class WebViewEvent {

    abstract val name: String

    data class Simple(override val name: String) : WebViewEvent()

    data class Message(
        override val name: String,
        val key: String?,
        val message: WebViewMessage?
    ) : WebViewEvent()
}
