/*
 * Builds intents for the main filters screen from the application context. Both public methods go
 * through buildFiltersIntent, which adds the selected filters and the counter API. The location
 * variant then also sets "excludedLocation".
 */
package com.stepstone.installed.presentation

import android.app.Application
import android.content.Intent
import com.stepstone.base.api.CounterApi
import com.stepstone.base.db.model.CriteriaTags
import com.stepstone.base.db.model.FilterValue
import com.stepstone.base.screen.filters.SCMainFiltersActivity
import navigation.FiltersIntentFactory
import java.util.ArrayList
import java.util.HashMap
import toothpick.InjectConstructor

@InjectConstructor
internal class SCFiltersIntentFactoryImpl(
    private val application: Application
) : FiltersIntentFactory {

    private fun buildFiltersIntent(
        selectedFilters: HashMap<CriteriaTags, ArrayList<FilterValue>>?,
        counterApi: CounterApi?
    ): Intent {
        return Intent(application, SCMainFiltersActivity::class.java).also {
            // The selected filters are added only when they are not null, but "countCriteria" is
            // always put, even when counterApi is null.
            selectedFilters?.let { filterValues -> it.putExtra("filtersSelected", filterValues) }
            it.putExtra("countCriteria", counterApi)
        }
    }

    override fun createFiltersIntentWithLocation(
        currentLocation: String?,
        selectedFilters: HashMap<CriteriaTags, ArrayList<FilterValue>>?,
        counterApi: CounterApi?
    ): Intent {
        return buildFiltersIntent(selectedFilters, counterApi).also {
            // A null currentLocation is still stored, as a null extra under this key.
            it.putExtra("excludedLocation", currentLocation)
        }
    }

    override fun createFiltersIntent(
        selectedFilters: HashMap<CriteriaTags, ArrayList<FilterValue>>?,
        counterApi: CounterApi?
    ): Intent = buildFiltersIntent(selectedFilters, counterApi)
}
