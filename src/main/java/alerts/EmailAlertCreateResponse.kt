package alerts

/**
 * Domain model for e-mail alert creation.
 *
 * @property source - alert's source. TODO: extract to some more precise type
 * @property creationId - id returned from creations's endpoint
 * @property confirmationId - id returned from confirmation's endpoint
 * @property isEventCreated - event's creation status
 * @property isEventConfirmed - event's confirmation status (e-mail's click)
 * @property isCandidateEventAccountCreated = account's creation status
 * @property searchCriteria - user's alert search criteria
 *
 */
data class EmailAlertCreateResponse(
        val source: String,
        val creationId: String,
        val confirmationId: String,
        val isEventCreated: Boolean = false,
        val isEventConfirmed: Boolean = false,
        val isCandidateEventAccountCreated: Boolean = false,
        val searchCriteria: String
)
