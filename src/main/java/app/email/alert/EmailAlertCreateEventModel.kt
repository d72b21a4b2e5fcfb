/*
 * Immutable record of an email alert creation event: its identifiers, three status flags and
 * optional search criteria.
 */
package app.email.alert

data class EmailAlertCreateEventModel(
    val source: String,
    val creationId: String,
    val confirmationId: String,
    val isEventCreated: Boolean,
    val isEventConfirmed: Boolean,
    val isCandidateEventAccountCreated: Boolean,
    val searchCriteria: String?,
)
