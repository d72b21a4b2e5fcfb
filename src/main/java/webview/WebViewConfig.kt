package webview

import android.net.Uri

/** What a harmonised web view screen loads: the page address and the screen it is tracked as. */
data class WebViewConfig(
    val url: Uri,
    val screenInfo: ScreenInfo
)
