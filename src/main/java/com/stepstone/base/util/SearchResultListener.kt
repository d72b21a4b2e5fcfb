package com.stepstone.base.util

import app.models.SearchCriteriaModel

/** Told when the search criteria of the shown result list change. */
interface SearchResultListener {

    fun onSearchCriteriaChanged(searchCriteriaModel: SearchCriteriaModel)
}
