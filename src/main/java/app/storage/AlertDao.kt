package app.storage

import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.AlertStatus
import com.stepstone.base.db.model.SCAlert

internal class AlertDao(databaseHelper: SCDatabaseHelper) : BaseDao<SCAlert, String>(databaseHelper.connectionSource, SCAlert::class.java) {

    /**
     * Removes every row with this alert_id and returns how many were deleted.
     */
    fun deleteByAlertId(alertId: String): Int {
        with(deleteBuilder()) {
            where().eq("alert_id", alertId)
            return delete()
        }
    }

    /** The alerts of one country, in stored order. */
    fun getAlertsForCountry(countryCode: String): List<SCAlert> = queryForEq("country_code", countryCode)

    fun getAlertsWithStatus(status: AlertStatus): List<SCAlert> = queryForEq("status", status)

    /** All stored alerts, of every country. */
    val alertCount: Long
        get() = countOf()

    /** New jobs over all stored alerts. */
    val newOffersSum: Long
        get() = queryRawValue("SELECT COALESCE(SUM(new_offers_count), 0) FROM alert")

    fun isAlertIdValid(alertId: String): Boolean = idExists(alertId)
}
