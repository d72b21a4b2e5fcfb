package notification

import java.io.Serializable

/**
 * What a tapped push notification tells the screen it opens: which notification it was (for
 * tracking) and the alert or listing it is about.
 */
data class NotificationTransferObject(
    val notificationId: String,
    val notificationType: String,
    val targetId: String? = null
) : Serializable
