package com.stepstone.base.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import java.io.Serializable

/**
 * What every stored search holds: the keyword, the place and radius, the date limit and the chosen
 * criteria. The criteria are stored as one serialized column.
 */
abstract class SCAbstractSearch() : Serializable {

    @DatabaseField(columnName = "what", dataType = DataType.SERIALIZABLE)
    var what: SearchKeyword = SearchKeyword("", null, null)

    @DatabaseField(columnName = "where_text")
    var where: String = ""

    @DatabaseField(columnName = "radius")
    var radius: Int = -1

    @DatabaseField(columnName = "since_date")
    var sinceDate: Long = 0L

    @DatabaseField(columnName = "criteria", dataType = DataType.SERIALIZABLE)
    private var storedCriteria: ArrayList<SearchCriteriaMapper> = ArrayList()

    var criteria: MutableCollection<SearchCriteriaMapper>
        get() = storedCriteria
        set(value) {
            storedCriteria = ArrayList(value)
        }

    val searchCriteria: Collection<SearchCriteriaMapper>
        get() = storedCriteria

    constructor(what: SearchKeyword, where: String, radius: Int, sinceDate: Long, criteria: Collection<SearchCriteriaMapper>) : this() {
        this.what = what
        this.where = where
        this.radius = radius
        this.sinceDate = sinceDate
        this.criteria = ArrayList(criteria)
    }

    /** Same keyword, place, radius, date limit and criteria (compared by type and value). */
    fun isSameSearch(other: SCAbstractSearch): Boolean =
        what == other.what && where == other.where && radius == other.radius && sinceDate == other.sinceDate &&
            criteriaKeys() == other.criteriaKeys()

    private fun criteriaKeys() = storedCriteria.map { it.criterion.type to it.criterion.value }.toSet()
}
