package theme

/**
 * The app's themes; [themeKey] names the style `AppTheme.<themeKey>` that SCThemeSwitcher applies.
 */
enum class AppTheme(val themeKey: String) {
    STEPSTONE_REBRANDED("stepstone_rebranded")
}
