package webview

/** The name and kind of the screen a harmonised web view shows. */
data class ScreenInfo(
    val name: String,
    val screenType: ScreenType
)
