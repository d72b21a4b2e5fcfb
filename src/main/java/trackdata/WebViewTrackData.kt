package trackdata

import webviewevent.WebViewEvent

private const val EVENT_NAME = "webview.eventName"
private const val EVENT_KEY = "webview.eventKey"

/** The event's name, and for a message its key and the message's event name and data. */
fun WebViewEvent.toTrackData(): Map<String, String> = buildMap {
    put(EVENT_NAME, name)
    if (this@toTrackData is WebViewEvent.Message) {
        key?.let { put(EVENT_KEY, it) }
        putAll(toAdobeTrackData())
    }
}

/** The message's event name and data, as Adobe context data. */
fun WebViewEvent.Message.toAdobeTrackData(): Map<String, String> = buildMap {
    message?.let { webViewMessage ->
        put("event.name", webViewMessage.eventName)
        webViewMessage.data?.forEach { (param, value) -> put("event.$param", value.toString()) }
    }
}

/** The same values as [toAdobeTrackData], under the parameter names Firebase accepts (letters, digits, '_'). */
fun WebViewEvent.Message.toFirebaseTrackData(): Map<String, String> =
    toAdobeTrackData().mapKeys { (param, _) -> param.replace('.', '_') }
