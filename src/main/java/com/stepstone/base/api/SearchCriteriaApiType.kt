package com.stepstone.base.api

/** The kinds of search criteria the search API takes as lists of ids: sectors and locations. */
enum class SearchCriteriaApiType {
    SECTORS,
    LOCATIONS
}
