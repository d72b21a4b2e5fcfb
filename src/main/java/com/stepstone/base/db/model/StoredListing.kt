package com.stepstone.base.db.model

import app.models.Listing
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/** A job ad kept on the device: the whole [listing], found by its local [id] or its [serverId] per country. */
@DatabaseTable(tableName = "stored_listing")
class StoredListing(
    @DatabaseField(id = true, columnName = "id")
    var id: String = "",
    @DatabaseField(columnName = "server_id", index = true)
    var serverId: String = "",
    @DatabaseField(columnName = "country_code")
    var countryCode: String? = null,
    @DatabaseField(columnName = "listing", dataType = DataType.SERIALIZABLE)
    var listing: Listing? = null
)
