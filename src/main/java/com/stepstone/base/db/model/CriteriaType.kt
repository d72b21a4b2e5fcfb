package com.stepstone.base.db.model

/** The kind of a search criterion: a location, a sector, or one of the result filters. */
enum class CriteriaType(val isLocation: Boolean = false, val isSector: Boolean = false, val isFilter: Boolean = false) {
    LOCATIONS(isLocation = true),
    SECTORS(isSector = true),
    FILTERS(isFilter = true)
}
