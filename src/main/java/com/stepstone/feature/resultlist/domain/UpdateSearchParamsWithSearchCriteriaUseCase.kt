/*
 * Turns one autocomplete selection into an update of the current search and stores that search as
 * a recent search. buildUseCaseObservable chooses a handler by SCAutoCompleteType. What selections
 * set the what field, and where selections set the location, with or without a radius. List
 * selections look up a named criterion of the matching CriteriaType and add it as tags. Each
 * handler starts from the current search, or from an empty SearchCriteriaModel if there is none.
 */
package com.stepstone.feature.resultlist.domain

import com.stepstone.base.data.mapper.SCCriterionMapper
import com.stepstone.base.db.model.CriteriaType
import com.stepstone.base.db.model.CriterionItem
import com.stepstone.base.db.model.SearchCriteriaMapper
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.base.util.rx.SCRxFactory
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import app.repository.RecentSearchRepository
import app.repository.SearchRepository
import app.repository.UserSessionStore
import io.reactivex.Completable
import timber.log.Timber
import javax.inject.Inject
import executor.ThreadExecutor
import executor.PostExecutionThread
import usecase.CompletableUseCase

class UpdateSearchParamsWithSearchCriteriaUseCase @Inject constructor(
        private val criteriaRepository: SearchRepository,
        private val searchParamsRepository: UserSessionStore,
        private val recentSearchRepository: RecentSearchRepository,
        private val criterionMapper: SCCriterionMapper,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory
) : CompletableUseCase<UpdateSearchParamsWithSearchCriteriaUseCase.Params>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The selected model, the autocomplete type it came from and an optional radius.
     */
    class Params(val model: AutoSuggestModel, val type: SCAutoCompleteType, val radius: Int?)

    override fun buildUseCaseObservable(params: Params?): Completable {
        /**
         * A null Params is passed to Completable.error instead of being thrown, unlike the filter update use
         * case.
         */
        params ?: return Completable.error(IllegalArgumentException("Params must be provided"))
        return with(params) {
            // Each plain type and its search-bar type share a handler. Any other type logs an
            // error and completes without changing anything.
            when (type) {
                SCAutoCompleteType.What,
                SCAutoCompleteType.SearchBarWhat -> updateWhatCriterion(model)
                SCAutoCompleteType.Where,
                SCAutoCompleteType.SearchBarWhere -> updateWhere(model.description, radius)
                SCAutoCompleteType.LocationsList,
                SCAutoCompleteType.SearchBarLocationsList -> loadCriterion(model.description, CriteriaType.LOCATIONS)
                SCAutoCompleteType.SectorsList,
                SCAutoCompleteType.SearchBarSectorsList -> loadCriterion(model.description, CriteriaType.SECTORS)
                else -> {
                    Timber.e("Only search related types should result in criteria update!")
                    Completable.complete()
                }
            }
        }
    }

    private fun updateWhere(updatedCriterionName: String,
                            updatedCriterionRadius: Int?): Completable {
        // With a null radius, the where-only copy keeps the current search's radius. For example,
        // Where with radius 25 stores where plus radius 25 and calls saveCursor(where, 25).
        return if (updatedCriterionRadius == null) {
            updateWhereCriterion(updatedCriterionName)
        } else {
            updateWhereRadiusCriterion(updatedCriterionName, updatedCriterionRadius)
        }
    }

    private fun loadCriterion(criterionName: String, criterionType: CriteriaType): Completable {
        // fromSingle waits for the criteria list to load, so a failing getCriteriaItems makes this
        // Completable fail. The Unit value returned by saveCriteria is discarded.
        return Completable.fromSingle(
                criteriaRepository.getCriteriaItems(criterionType)
                        .map { findMappedCriterion(criterionName, it) }
                        .map { saveCriteria(it) }
        )
    }

    private fun updateWhatCriterion(what: AutoSuggestModel): Completable {
        // fromAction defers the work until subscription. storeSearch receives a copy with the new
        // what and all other fields kept, and the suggestion is added to the session store only
        // after that.
        return Completable.fromAction {
            recentSearchRepository.storeSearch((searchParamsRepository.getCurrentSearch() ?: SearchCriteriaModel()).copy(what = what))
            searchParamsRepository.addSuggestion(what)
        }
    }

    private fun updateWhereCriterion(where: String): Completable {
        return Completable.fromAction {
            recentSearchRepository.storeSearch((searchParamsRepository.getCurrentSearch() ?: SearchCriteriaModel()).copy(where = where))
            // The selected country is set from the same where string, after the search has been
            // stored.
            searchParamsRepository.setSelectedCountry(where)
        }
    }

    private fun updateWhereRadiusCriterion(where: String, radius: Int): Completable {
        return Completable.fromAction {
            recentSearchRepository.storeSearch((searchParamsRepository.getCurrentSearch() ?: SearchCriteriaModel()).copy(where = where, radius = radius))
            searchParamsRepository.saveCursor(where, radius)
        }
    }

    private fun findMappedCriterion(updatedMappedCriterionTag: String,
                                    selectableCriteria: List<CriterionItem>) : List<SearchCriteriaMapper> {
        // Matches by exact name and takes the first item if several share the name. If none
        // matches, firstOrNull yields null, and wrapCriterion receives that null.
        return selectableCriteria.firstOrNull { it.name == updatedMappedCriterionTag }
                .run {
                    criterionMapper.wrapCriterion(this)
                }
    }

    private fun saveCriteria(criterionList: List<SearchCriteriaMapper>) {
        searchParamsRepository.addTags(criterionList)
        // addTags runs first, so getCurrentSearch is read after the new tags have been added to
        // the session store.
        recentSearchRepository.storeSearch(searchParamsRepository.getCurrentSearch() ?: SearchCriteriaModel())
    }
}
