package com.stepstone.base.api

import app.models.SearchCriteriaModel

/**
 * The criteria whose matching listings are counted.
 */
class CounterApi(val searchCriteriaModel: SearchCriteriaModel)
