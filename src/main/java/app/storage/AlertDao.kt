package app.storage

import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.Alert

internal class AlertDao(databaseHelper: SCDatabaseHelper) : BaseDao<Alert, Int>(databaseHelper.connectionSource, Alert::class.java) {

    /**
     * Removes every row with this alert_id and returns how many were deleted.
     */
    fun deleteByAlertId(alertId: String): Int {
        with(deleteBuilder()) {
            where().eq("alert_id", alertId)
            return delete()
        }
    }
}
