package app.events

import entities.UserEvent

/**
 * Component responsible for recording events related to the customer.
 */
internal interface EventRecorder {
    /**
     * Result entries are nullable, so callers must handle a missing id.
     */
    fun insertEvents(vararg user: UserEvent): List<Long?>
}
