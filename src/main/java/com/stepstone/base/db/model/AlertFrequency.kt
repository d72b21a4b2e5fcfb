package com.stepstone.base.db.model

/** How often a job alert sends its new jobs. Stored and sent by name. */
enum class AlertFrequency {
    INSTANTLY,
    ONCE_A_DAY,
    TWICE_A_DAY
}
