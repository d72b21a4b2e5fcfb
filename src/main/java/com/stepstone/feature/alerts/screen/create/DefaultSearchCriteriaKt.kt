/*
 * Default criteria shared by create and edit screens as start and fallback.
 */
package com.stepstone.feature.alerts.screen.create

import app.models.SearchCriteriaModel

internal val DEFAULT_SEARCH_CRITERIA = SearchCriteriaModel.createDefault()
