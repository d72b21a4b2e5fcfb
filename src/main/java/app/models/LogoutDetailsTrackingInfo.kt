/*
 * Holds how a user logged out and, optionally, the point in their journey.
 */
package app.models

data class LogoutDetailsTrackingInfo(
    val logoutMethod: String,
    val userJourneyPoint: String? = null
)
