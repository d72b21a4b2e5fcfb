/*
 * Turns an alert's criteria into a search criteria model through the search repository. A missing
 * alert criteria value becomes an error Single. Otherwise, the repository's Single is returned
 * unchanged.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import javax.inject.Inject
import app.models.AlertCriteria
import app.models.SearchCriteriaModel
import app.repository.SearchRepository
import usecase.SingleUseCase

/**
 * The repository comes first in the constructor, ahead of the base-class arguments.
 */
class SCGetSearchCriteriaForAlertUseCase @Inject constructor(
        private val criteriaRepository: SearchRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory
) : SingleUseCase<SearchCriteriaModel, AlertCriteria>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * A null param fails fast, before the repository is called.
     */
    override fun buildUseCaseSingle(params: AlertCriteria?): Single<SearchCriteriaModel> {
        if (params == null) {
            return Single.error(IllegalArgumentException("criteria pair cant be null"))
        }
        return criteriaRepository.getSearchCriteria(params)
    }
}
