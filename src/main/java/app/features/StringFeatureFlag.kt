package app.features

/**
 * A feature with a String value: [defaultValue] unless a remote-config value ([remoteFlag]) or,
 * in debug builds, a debug override ([debugFlag]) is set. [compileFlag] is a bool resource id
 * that must be on for any value other than the default.
 */
enum class StringFeatureFlag(
    val compileFlag: Int? = null,
    val remoteFlag: RemoteFlag? = null,
    val debugFlag: String? = null,
    val defaultValue: String = ""
) {
    DISABLED_LISTING_SECTIONS(
        FeatureIds.settings_feature_disable_listing_sections,
        RemoteFlag("disabled_listing_sections"),
        "debug_disabled_listing_sections"
    ),
    GLOBAL_TRACKING_PROFILE(remoteFlag = RemoteFlag("global_tracking_profile")),
    QUICK_FILTERS_CONFIG(remoteFlag = RemoteFlag("quick_filters_config"), debugFlag = "debug_quick_filters_config")
}
