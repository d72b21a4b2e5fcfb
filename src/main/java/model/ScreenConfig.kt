package model

/** What a web screen is tracked as: its name, its kind and the extra dimensions sent with it. */
data class ScreenConfig(
    val screenName: String,
    val screenType: ScreenType,
    val dimensions: Map<String, String> = emptyMap()
)
