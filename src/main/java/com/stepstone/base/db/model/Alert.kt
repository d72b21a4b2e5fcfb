package com.stepstone.base.db.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/** A job alert stored on the device: its search and the id the server gave it. */
@DatabaseTable(tableName = "alert")
class Alert : SCAbstractSearch() {

    @DatabaseField(generatedId = true, columnName = "id")
    var id: Int = 0

    @DatabaseField(columnName = "alert_id", index = true)
    var alertId: String? = null

    @DatabaseField(columnName = "country_code")
    var countryCode: String = ""
}
