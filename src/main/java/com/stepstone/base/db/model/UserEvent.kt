package com.stepstone.base.db.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/** One thing the user did that tracking keeps: its type, its value (e.g. a campaign id) and when. */
@DatabaseTable(tableName = "user_event")
class UserEvent(
    @DatabaseField(generatedId = true, columnName = "id")
    var id: Long = 0,
    @DatabaseField(columnName = "type")
    var type: String = "",
    @DatabaseField(columnName = "value")
    var value: String? = null,
    @DatabaseField(columnName = "timestamp")
    var timestamp: Long = 0
) {
    companion object {
        const val TYPE_DEEPLINK_CID_OPENED = "DEEPLINK_CID_OPENED"
    }
}
