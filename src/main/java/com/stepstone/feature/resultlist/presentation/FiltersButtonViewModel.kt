package com.stepstone.feature.resultlist.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.repository.AppConfig
import com.stepstone.base.db.model.CriteriaTags
import com.stepstone.base.db.model.FilterValue
import com.stepstone.base.db.model.util.SCFilterSectionUtil
import com.stepstone.base.screen.searchresult.fragment.list.widget.SCResultListFloatingActionButton
import com.stepstone.feature.resultlist.domain.GetRecentSearchFiltersUseCase
import com.stepstone.feature.resultlist.domain.UpdateRecentSearchFiltersUseCase
import com.stepstone.feature.resultlist.domain.interactor.SearchParamsUseCase
import sorting.ListingContext

/**
 * The result list's floating filters button: the filters of the current recent search (loaded at
 * once, so the filters screen can open), their count, the sorting, and which parts of the button
 * show.
 */
class FiltersButtonViewModel(
    private val getRecentSearchFiltersUseCase: GetRecentSearchFiltersUseCase,
    private val updateRecentSearchFiltersUseCase: UpdateRecentSearchFiltersUseCase,
    private val searchParamsUseCase: SearchParamsUseCase,
    private val filterSectionUtil: SCFilterSectionUtil,
    private val featureResolver: FeatureResolver,
    private val appConfig: AppConfig,
) : ViewModel() {

    private val selectedFiltersMutable = MutableLiveData<HashMap<CriteriaTags, ArrayList<FilterValue>>>()
    val selectedFilters: LiveData<HashMap<CriteriaTags, ArrayList<FilterValue>>> = selectedFiltersMutable
    val selectedFiltersCount: LiveData<Int> = selectedFilters.map { sections ->
        sections.values.sumOf { values -> values.count { it.isSelected } }
    }

    init {
        loadFilters()
    }

    private fun loadFilters() {
        getRecentSearchFiltersUseCase.execute(Unit, { criteria ->
            selectedFiltersMutable.value = filterSectionUtil.toFilterSections(criteria)
        })
    }

    /**
     * Hidden where the quick filters above the list take its place; the sorting part shows only
     * where the country's settings allow sorting.
     */
    fun getViewMode(): Int = when {
        featureResolver.isEnabled(FeatureFlag.QUICK_FILTERS_ON_RESULT_LIST) -> SCResultListFloatingActionButton.MODE_HIDDEN
        appConfig.isSearchResultsSortingEnabled() -> SCResultListFloatingActionButton.MODE_FILTERS_AND_SORTING
        else -> SCResultListFloatingActionButton.MODE_FILTERS_ONLY
    }

    /** Filters are counted for a recent search, the one whose filters are stored. */
    fun isFiltersCountEnabled(): Boolean = searchParamsUseCase.isFiltersApplied()

    fun shouldShowSortingHint(): Boolean = getViewMode() == SCResultListFloatingActionButton.MODE_FILTERS_AND_SORTING

    /** The location already searched for, which the filters screen leaves out of its choices. */
    fun getFiltersMapperKey(): String = searchParamsUseCase.getCriteria().where

    fun onCriteriaSelected(sorting: ListingContext) {
        searchParamsUseCase.updateSorting(sorting)
    }

    /** Stores [filters] in the recent search (which reloads the list), then calls [onApplied]. */
    fun applyFilters(filters: HashMap<CriteriaTags, ArrayList<FilterValue>>, onApplied: () -> Unit) {
        updateRecentSearchFiltersUseCase.execute(filters, {
            selectedFiltersMutable.value = filters
            onApplied()
        })
    }

    /** Takes the filters again from the recent search, after its criteria were applied anew. */
    fun resetFilters() {
        loadFilters()
    }

    override fun onCleared() {
        super.onCleared()
        getRecentSearchFiltersUseCase.dispose()
        updateRecentSearchFiltersUseCase.dispose()
    }
}
