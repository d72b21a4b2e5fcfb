package app.events

/**
 * Types of identifiers used to track the users' events.
 */
enum class IdentifierType {
    /**
     * This is the only identifier type; the event queries join users by cid.
     */
    CID
}
