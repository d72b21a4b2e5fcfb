package com.stepstone.base.db.model

import app.models.ApplyStatusModel
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/** The state of the user's application to one job ad, one row per listing server id. */
@DatabaseTable(tableName = "stored_apply_status")
class StoredApplyStatus(
    @DatabaseField(generatedId = true, columnName = "id")
    var id: Int = 0,
    @DatabaseField(columnName = "listing_server_id", unique = true)
    var listingServerId: String = "",
    @DatabaseField(columnName = "country_code")
    var countryCode: String = "",
    @DatabaseField(columnName = "date_applied")
    var dateApplied: String? = null,
    @DatabaseField(columnName = "state")
    var state: String? = null
) {
    fun toModel() = ApplyStatusModel(listingServerId, dateApplied, state, id)
}
