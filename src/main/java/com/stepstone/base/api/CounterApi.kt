package com.stepstone.base.api

import app.models.SearchCriteriaModel
import java.io.Serializable

/**
 * The criteria whose matching listings are counted.
 */
class CounterApi(val searchCriteriaModel: SearchCriteriaModel) : Serializable
