package com.stepstone.base.db.model

/**
 * Where a stored alert stands: sent and running ([ACTIVE]) or [PAUSED]; on its way to the server
 * ([CREATING], [UPDATING], [DELETING]); or waiting to be sent again after a failed call ([SYNC_FAILED]).
 */
enum class AlertStatus {
    ACTIVE,
    PAUSED,
    CREATING,
    UPDATING,
    DELETING,
    SYNC_FAILED
}
