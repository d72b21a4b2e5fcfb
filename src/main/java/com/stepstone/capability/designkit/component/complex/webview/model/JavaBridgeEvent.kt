package com.stepstone.capability.designkit.component.complex.webview.model

/** What a page sent to the app through the JavaScript bridge. */
sealed class JavaBridgeEvent {

    /** A message of the page; null when its JSON could not be read. */
    data class Message(val message: WebViewMessage?) : JavaBridgeEvent()
}
