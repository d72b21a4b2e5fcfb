/*
 * Holds the current result-list search state as a singleton: criteria, sort option, page index and
 * a reload type. Every mutating method except setLoginAttempts builds a SearchParamsModel and
 * pushes it to a BehaviorSubject. Observers therefore get the latest state as soon as they
 * subscribe, and then each later change. Criteria and sort changes reset the page to 0, while
 * setLoginAttempts moves the page index without emitting. getState builds a fresh snapshot on
 * demand.
 */
package com.stepstone.feature.resultlist.data

import com.stepstone.base.db.model.CriteriaType
import com.stepstone.base.db.model.CriterionItem
import com.stepstone.base.db.model.SearchCriteriaMapper
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Singleton
import app.models.AutoSuggestModel
import app.models.FilterChangeResult
import app.models.SearchCriteriaModel
import app.models.SearchParamsModel
import app.repository.AppConfig
import app.repository.UserSessionStore
import sorting.ListingContext
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SearchParamsRepositoryImpl(
    private val configRepository: AppConfig
) : UserSessionStore {

    /**
     * Nothing is emitted before the first update, so observeState subscribers see no value until
     * then.
     */
    private val criteriaSubject: BehaviorSubject<SearchParamsModel> = BehaviorSubject.create()
    private val searchParamsObservable: Observable<SearchParamsModel> = criteriaSubject

    private var pageIndex: Int = 0
    private var currentSearch: SearchCriteriaModel = SearchCriteriaModel()
    /**
     * Public and writable: a direct assignment changes the next built params but emits nothing,
     * unlike setListingContext.
     */
    var sortingOption: ListingContext = ListingContext.RELEVANCE_DESCENDING
    /**
     * Holds a FilterChangeResult rather than a sort direction, and getSortOrder returns it.
     */
    private var sortOrder: FilterChangeResult = FilterChangeResult.SAME_FILTERS

    override fun getCurrentSearch(): SearchCriteriaModel = currentSearch

    override fun getSortOrder(): FilterChangeResult = sortOrder

    /**
     * Only the what part is replaced and filters stay as they are, so the change is reported as
     * SAME_FILTERS.
     */
    override fun addSuggestion(what: AutoSuggestModel) =
        updateCriteria(
            newCriteria = currentSearch.copy(what = what),
            newReloadType = FilterChangeResult.SAME_FILTERS
        )

    override fun setSelectedCountry(where: String) =
        updateCriteria(
            newCriteria = currentSearch.copy(where = where),
            newReloadType = FilterChangeResult.SAME_FILTERS
        )

    override fun setCurrentSearch(criteria: SearchCriteriaModel, sort: FilterChangeResult) =
        updateCriteria(criteria, sort)

    /**
     * The fields are set before buildSearchParams reads them, so the emitted value already carries
     * page 0 and the new reload type.
     */
    private fun updateCriteria(newCriteria: SearchCriteriaModel, newReloadType: FilterChangeResult) {
        currentSearch = newCriteria
        sortOrder = newReloadType
        pageIndex = 0
        criteriaSubject.onNext(buildSearchParams())
    }

    /**
     * Matching criteria are appended to the given ones (nulls dropped), and toSet drops duplicates
     * in first-seen order. For example, filters [A, B] plus matching [B, C] gives [A, B, C].
     */
    override fun setTags(tags: List<SearchCriteriaMapper?>) {
        val filters = tags.filterNotNull().toMutableList()
        val criteriasToAdd = currentSearch.criteria.filter {
            it.criterion.matchesCriterionType()
        }
        filters.addAll(criteriasToAdd)
        val distinctFilters = filters.toSet().toList()
        // Reported as FILTERS_CHANGED, unlike addTags.
        updateCriteria(currentSearch.copy(criteria = distinctFilters.toMutableList()), FilterChangeResult.FILTERS_CHANGED)
    }

    /**
     * Works like setTags with the match inverted: existing criteria not of the configured type are
     * kept after the new tags, and toSet removes duplicates. Example: with LOCATIONS configured,
     * new [X] and existing [L1, S1] gives [X, S1]. With where auto-suggest on, every existing
     * criterion is kept.
     */
    override fun addTags(tags: List<SearchCriteriaMapper?>) {
        val items = tags.filterNotNull().toMutableList()
        val criteriasToAdd = currentSearch.criteria.filter {
            !it.criterion.matchesCriterionType()
        }
        items.addAll(criteriasToAdd)
        val distinctItems = items.toSet().toList()
        updateCriteria(currentSearch.copy(criteria = distinctItems.toMutableList()), FilterChangeResult.SAME_FILTERS)
    }

    /**
     * Criteria stay as they are; the emitted params carry the new sort, page 0 and SAME_FILTERS.
     */
    override fun setListingContext(sorting: ListingContext) {
        sortingOption = sorting
        pageIndex = 0
        sortOrder = FilterChangeResult.SAME_FILTERS
        criteriaSubject.onNext(buildSearchParams())
    }

    override fun saveCursor(where: String, radius: Int) {
        updateCriteria(currentSearch.copy(where = where, radius = radius), FilterChangeResult.SAME_FILTERS)
    }

    /**
     * Sets the page to one more than attempts, without emitting. For example, attempts 2 gives
     * pageIndex 3, and any value other than -1 makes isSearchActive false.
     */
    override fun setLoginAttempts(attempts: Int) {
        pageIndex = attempts + 1
    }

    /**
     * True only while the page index is 0, that is after a reset and before setLoginAttempts moves
     * it.
     */
    override fun isSearchActive(): Boolean = pageIndex == 0

    override fun observeState(): Observable<SearchParamsModel> = searchParamsObservable

    override fun getState(): SearchParamsModel = buildSearchParams()

    /**
     * Nothing matches while where auto-suggest is on. Otherwise the criteria locations setting chooses between
     * LOCATIONS and SECTORS.
     */
    private fun CriterionItem.matchesCriterionType() =
        if (!configRepository.isWhereAutoSuggestEnabled()) {
            if (configRepository.isCriteriaLocationsEnabled()) {
                type == CriteriaType.LOCATIONS
            } else {
                type == CriteriaType.SECTORS
            }
        } else {
            false
        }

    /**
     * shouldRequestOffersFromMainSectionOnly is always false in params built here, so
     * SearchResultsDataNetworkRepository keeps their extended and recommended offers.
     */
    private fun buildSearchParams(): SearchParamsModel = SearchParamsModel(
        searchCriteriaModel = currentSearch,
        pageToLoad = pageIndex,
        sortKey = sortingOption.key.keyName,
        sortOrder = sortingOption.order.orderName,
        shouldRequestOffersFromMainSectionOnly = false
    )
}
