package config

import android.net.Uri
import model.ScreenConfig

/**
 * The page a web screen shows: its [url] and the [headers] sent with it; [showErrors] has the
 * screen show load errors itself; [screenConfig] is what the screen is tracked as, null when it is
 * not tracked.
 */
data class WebViewConfig(
    val url: String,
    val headers: Map<String, String> = emptyMap(),
    val showErrors: Boolean = true,
    val screenConfig: ScreenConfig? = null
) {
    val loadUri: Uri
        get() = Uri.parse(url)
}
