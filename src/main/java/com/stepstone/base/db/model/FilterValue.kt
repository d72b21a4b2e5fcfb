package com.stepstone.base.db.model

import java.io.Serializable

/**
 * One value of a result filter, and whether the user picked it. [filterValue] is what the search
 * sends under the group's key ([criteriaTags]); a child value is sent under its [parentFilter]'s name.
 */
class FilterValue(var isSelected: Boolean = false) : Serializable {
    var name: String? = null
    var filterValue: String? = null
    var isHidden: Boolean = false
    var parentId: String? = null
    var parentFilter: FilterValue? = null
    var criteriaTags: CriteriaTags? = null
}
