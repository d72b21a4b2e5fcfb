package app.events

/**
 * Enum defining names of recorded user events.
 */
enum class EventName {
    EVENT_LISTING_APPLIED,
    EVENT_LISTING_SAVED,
    EVENT_DEEPLINK_CID_OPENED
}
