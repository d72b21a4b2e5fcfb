package app.alerts.items

import com.stepstone.base.domain.model.SCAlertModel

/**
 * A push alert stored on the device. isRead is true while the alert waits for the server to be
 * removed, so the list leaves it out.
 */
data class PushAlert(
    val alert: SCAlertModel,
    val isRead: Boolean = false
)
