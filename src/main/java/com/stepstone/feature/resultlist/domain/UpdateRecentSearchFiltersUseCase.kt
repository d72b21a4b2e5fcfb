/*
 * Applies a map of selected filters to the current recent search and saves the result. If a recent
 * search is present, an updated copy is built from it: its criteria become the flattened filter
 * values and its timestamp is set to now, and the same criteria go to UserSessionStore as tags.
 * The repository is then searched for similar searches. With no match the copy is inserted;
 * otherwise only the timestamp of the last match changes and that match is updated.
 */
package com.stepstone.feature.resultlist.domain

import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.db.model.CriteriaTags
import com.stepstone.base.db.model.FilterValue
import com.stepstone.base.db.model.RecentSearch
import com.stepstone.base.db.model.SearchCriteriaMapper
import com.stepstone.base.util.rx.SCRxFactory
import app.repository.RecentSearchRepository
import app.repository.UserSessionStore
import com.stepstone.base.data.mapper.fromFilterValues
import io.reactivex.Completable
import io.reactivex.CompletableSource
import executor.ThreadExecutor
import executor.PostExecutionThread
import usecase.CompletableUseCase
import toothpick.InjectConstructor

@InjectConstructor
class UpdateRecentSearchFiltersUseCase(private val recentSearchRepository: RecentSearchRepository,
                                       private val searchParamsRepository: UserSessionStore,
                                       private val dateProvider: SCDateProvider,
                                       threadExecutor: ThreadExecutor,
                                       postExecutionThread: PostExecutionThread,
                                       private val rxFactory: SCRxFactory)
    : CompletableUseCase<HashMap<CriteriaTags, ArrayList<FilterValue>>>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: HashMap<CriteriaTags, ArrayList<FilterValue>>?): Completable {
        // The null check throws while the chain is being built, so no repository call is made when
        // the filters are missing.
        params ?: throw IllegalStateException("SelectedFilters should not be null")

        // Takes the current recent search if present, applies the selected filters and stores it.
        return recentSearchRepository.observeRecentSearches()
                .filter { it.isPresent() }
                .map { it.get() }
                .map { applyFilters(params, it) }
                .flatMapCompletable { fetchAndSaveRecentSearch(it) }
                .subscribeOn(rxFactory.ioScheduler)
    }

    private fun applyFilters(selectedFilters: HashMap<CriteriaTags, ArrayList<FilterValue>>, recentSearch: RecentSearch): RecentSearch {
        return applySelectedFilters(recentSearch, selectedFilters)
    }

    private fun fetchAndSaveRecentSearch(updatedRecentSearch: RecentSearch): CompletableSource {
        // findSimilar is given the search after the filters were applied, not the stored version.
        return recentSearchRepository.findSimilar(updatedRecentSearch)
                .flatMapCompletable {
                    saveOrUpdateRecentSearch(updatedRecentSearch, it)
                }
    }

    /**
     * Inserts the search when no similar one exists, otherwise updates the last similar one.
     */
    private fun saveOrUpdateRecentSearch(updatedRecentSearch: RecentSearch, sameSearches: List<RecentSearch>): CompletableSource {
        return if (sameSearches.isEmpty()) {
            recentSearchRepository.insertRecentSearch(updatedRecentSearch)
        } else {
            // Only the last similar search is updated (it becomes the latest modified). Any earlier
            // matches are left unchanged.
            val searchToUpdate = sameSearches.last().apply { lastModified = updatedRecentSearch.lastModified }
            recentSearchRepository.updateSearch(searchToUpdate)
        }
    }

    private fun applySelectedFilters(recentSearch: RecentSearch, selectedFilters: HashMap<CriteriaTags, ArrayList<FilterValue>>): RecentSearch {
        // Criteria and lastModified are set on this new RecentSearch built from the input, not on
        // the input itself.
        val updatedRecentSearch = RecentSearch(recentSearch)
        // The filter list under every key is converted and added to one list, so the CriteriaTags
        // keys only group the values. For example, keys that map to 2 and 1 mappers give a list of
        // 3. HashMap leaves the order across keys unspecified.
        val selectedFiltersAsTags = mutableListOf<SearchCriteriaMapper>().also {
            selectedFilters.values.forEach { filterValues ->
                it.addAll(SearchCriteriaMapper.fromFilterValues(filterValues))
            }
        }
        // The selected filters replace the previous criteria entirely instead of being merged with
        // them.
        updatedRecentSearch.criteria = selectedFiltersAsTags
        updatedRecentSearch.lastModified = dateProvider.now()

        // The session store receives the same tag list before any lookup or save, so it is updated
        // even if saving fails later.
        searchParamsRepository.setTags(selectedFiltersAsTags)

        return updatedRecentSearch
    }
}
