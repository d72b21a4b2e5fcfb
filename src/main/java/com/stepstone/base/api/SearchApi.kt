package com.stepstone.base.api

import app.models.SearchCriteriaModel

/**
 * The criteria a listing search is sent with.
 */
class SearchApi(val searchCriteriaModel: SearchCriteriaModel)
