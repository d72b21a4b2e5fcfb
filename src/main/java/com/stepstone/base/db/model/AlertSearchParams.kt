package com.stepstone.base.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.io.Serializable

/**
 * One search filter section kept on the device: the filter's [name], its place among the server's
 * filters ([position]), the language and country it was downloaded for, and its values.
 */
@DatabaseTable(tableName = "filter_section")
class AlertSearchParams() : Serializable {

    @DatabaseField(generatedId = true, columnName = "id")
    var id: Int = 0

    @DatabaseField(columnName = "name")
    var name: String = ""

    @DatabaseField(columnName = "position")
    var position: Int = 0

    @DatabaseField(columnName = "language_code")
    var languageCode: String = ""

    @DatabaseField(columnName = "country_code")
    var countryCode: String = ""

    @DatabaseField(columnName = "filter_values", dataType = DataType.SERIALIZABLE)
    var values: ArrayList<FilterValue> = ArrayList()

    constructor(name: String, position: Int, languageCode: String, countryCode: String, values: List<FilterValue>) : this() {
        this.name = name
        this.position = position
        this.languageCode = languageCode
        this.countryCode = countryCode
        this.values = ArrayList(values)
    }
}
