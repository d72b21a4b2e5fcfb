package com.stepstone.base.service.filters.factory

import android.content.Context
import connector.FiltersServiceConnector
import toothpick.InjectConstructor

/** Makes a new, unbound connector to the filters service for each call. */
@InjectConstructor
class SCFiltersServiceConnectorFactory {

    fun create(context: Context): FiltersServiceConnector = FiltersServiceConnector(context)
}
