package webview

/** The kinds of screens that the harmonised web view shows. */
enum class ScreenType {
    RESULT_LIST
}
