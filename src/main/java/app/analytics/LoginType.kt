/*
 * Pairs each way a user can be signed in, or anonymous, with the parameter value reported to Adobe
 * Analytics.
 */
package app.analytics

internal enum class LoginType(private val adobeAnalyticsParameterValue: String) {
    LOGGED_IN_PASSWORD("logged-in"),
    LOGGED_IN_SMART_LOCK("logged-in_smartlock"),
    LOGGED_IN_MAGIC_LINK("logged-in_magiclink"),
    LOGGED_IN_FACEBOOK("logged-in_social_facebook"),
    LOGGED_IN_GOOGLE("logged-in_social_google"),
    ANONYMOUS("anonymous");

    fun getAdobeAnalyticsParameterValue() = adobeAnalyticsParameterValue
}
