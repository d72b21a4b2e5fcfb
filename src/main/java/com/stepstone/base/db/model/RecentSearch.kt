package com.stepstone.base.db.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.io.Serializable

/**
 * A search the user ran, stored per country code: how often it was run ([count]) and when last
 * ([timestamp]).
 */
@DatabaseTable(tableName = "recent_search")
class RecentSearch() : SCAbstractSearch(), Serializable {

    @DatabaseField(generatedId = true, columnName = "id")
    var id: Int = 0

    @DatabaseField(columnName = "country_code", index = true)
    var countryCode: String = ""

    @DatabaseField(columnName = "timestamp")
    var timestamp: Long = 0L

    @DatabaseField(columnName = "count")
    var count: Int = 1

    @DatabaseField(columnName = "last_modified")
    var lastModified: Long = 0L

    constructor(
        what: SearchKeyword,
        where: String,
        radius: Int,
        sinceDate: Long,
        criteria: Collection<SearchCriteriaMapper>,
        countryCode: String
    ) : this() {
        this.what = what
        this.where = where
        this.radius = radius
        this.sinceDate = sinceDate
        this.criteria = ArrayList(criteria)
        this.countryCode = countryCode
    }

    /** A copy of [other], with its id, so writing the copy updates the same row. */
    constructor(other: RecentSearch) : this(other.what, other.where, other.radius, other.sinceDate, other.criteria, other.countryCode) {
        id = other.id
        timestamp = other.timestamp
        count = other.count
        lastModified = other.lastModified
    }
}
