/*
 * Pairs an alert id with a search type, with equality and hashing over both fields. The companion
 * factory builds an instance only when both nullable inputs are present.
 */
package app.models

import com.stepstone.base.db.SearchType

class AlertCriteria(
    val id: Any,
    val searchType: SearchType
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertCriteria) return false

        if (id != other.id) return false
        if (searchType != other.searchType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Gives 31 * id.hashCode() + searchType.hashCode(), over the same two fields equals
        // compares.
        result = 31 * result + searchType.hashCode()
        return result
    }

    override fun toString(): String {
        return "SCAlertCriteriaModel(id=$id, searchType=$searchType)"
    }

    companion object Factory {

        /**
         * Yields null if either argument is null, e.g. create(5, null) returns null.
         */
        fun create(id: Any?, searchType: SearchType?): AlertCriteria? {
            return if (id == null || searchType == null) {
                null
            } else {
                AlertCriteria(id, searchType)
            }
        }
    }
}
