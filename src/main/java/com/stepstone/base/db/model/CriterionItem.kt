package com.stepstone.base.db.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.io.Serializable

/** One selectable criterion (a location, a sector or a filter) of a country and language. */
@DatabaseTable(tableName = "criterion")
class CriterionItem(
    @DatabaseField(columnName = "active")
    var active: Boolean = false,
    @DatabaseField(columnName = "country_code")
    var countryCode: String = "",
    @DatabaseField(columnName = "language_code")
    var languageCode: String = "",
    @DatabaseField(columnName = "type")
    var type: CriteriaType = CriteriaType.FILTERS
) : Serializable {
    @DatabaseField(generatedId = true, columnName = "id")
    var id: Int = 0
    /** The id the search API takes for this criterion. */
    @DatabaseField(columnName = "value")
    var value: String = ""
    /** The text shown for this criterion. */
    @DatabaseField(columnName = "name")
    var name: String = ""
}
