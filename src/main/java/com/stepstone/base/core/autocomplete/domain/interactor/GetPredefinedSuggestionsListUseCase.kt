/*
 * Emits the active stored criteria for a list-type field, or an empty list for any type with no
 * criteria type.
 */
package com.stepstone.base.core.autocomplete.domain.interactor

import app.repository.SearchRepository
import com.stepstone.base.db.model.CriterionItem
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import toothpick.InjectConstructor
import usecase.SingleUseCase

/** The stored criteria a list type offers before anything is typed; free-text types have none. */
@InjectConstructor
class GetPredefinedSuggestionsListUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val searchRepository: SearchRepository
) : SingleUseCase<List<CriterionItem>, SCAutoCompleteType>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseSingle(params: SCAutoCompleteType?): Single<List<CriterionItem>> {
        // A null type or a free-text type returns an empty list without touching the repository;
        // for example, What maps to null and gives [].
        val criteriaType = params?.let { SCListenForAutoCompleteDataUseCase.criteriaTypeOf(it) }
            ?: return Single.just(emptyList())
        // The repository's order is kept, and items whose active flag is false are dropped.
        return searchRepository.getCriteriaItems(criteriaType).map { items -> items.filter { it.active } }
    }
}
