/*
 * Reads the saved searches once and maps each one to a suggestion for the requested field, then
 * trims the list.
 */
package com.stepstone.base.core.autocomplete.domain.interactor

import app.models.AutoSuggestModel
import app.repository.RecentSearchRepository
import com.stepstone.base.data.mapper.SCAutoSuggestMapper
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import toothpick.InjectConstructor
import usecase.SingleUseCase

/**
 * The user's recent searches as suggestions for one field: the keywords for the "what" types, the
 * places for the "where" types. Newest first, each text once, blanks left out.
 */
@InjectConstructor
class SCGetUniqueRecentSearchUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val recentSearchRepository: RecentSearchRepository,
    private val autoSuggestMapper: SCAutoSuggestMapper
) : SingleUseCase<List<AutoSuggestModel>, SCAutoCompleteType>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * firstOrError takes only the first emission of the saved-search stream and errors if the
     * stream completes empty.
     */
    override fun buildUseCaseSingle(params: SCAutoCompleteType?): Single<List<AutoSuggestModel>> =
        recentSearchRepository.getSavedSearches().firstOrError().map { searches ->
            searches.map { search ->
                when (params) {
                    // Keyword fields go through the mapper; place fields wrap the raw where text.
                    SCAutoCompleteType.What, SCAutoCompleteType.SearchBarWhat -> autoSuggestMapper.toAutoSuggestModel(search.what)
                    // Any other type maps each search to an AutoSuggestModel built with no
                    // arguments.
                    SCAutoCompleteType.Where, SCAutoCompleteType.SearchBarWhere -> AutoSuggestModel(search.where)
                    else -> AutoSuggestModel()
                }
            }
                .filter { it.description.isNotBlank() }
                .distinctBy { it.description.lowercase() }
                .take(MAX_RECENT_SEARCHES)
        }

    companion object {
        /**
         * Applied after deduplication, which is case-insensitive and keeps the first match. For
         * example, what values "Java", "", "java", "Kotlin" become Java and Kotlin.
         */
        private const val MAX_RECENT_SEARCHES = 5
    }
}
