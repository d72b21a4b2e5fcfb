package model

/** The kinds of web screens, each tracked under its own name. */
enum class ScreenType(val trackingName: String) {
    APPLY("apply"),
    LOGIN("login"),
    LISTING("listing")
}
