/*
 * Asks the listing search repository how many results a set of search criteria would produce, and
 * returns that count as a Single. Missing criteria are turned into an error instead of a
 * repository call.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import javax.inject.Inject
import app.models.SearchCriteriaModel
import app.repository.ListingSearchRepository
import usecase.SingleUseCase

class SCGetListingCountUseCase @Inject constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val listingsRepository: ListingSearchRepository
) : SingleUseCase<Int, SearchCriteriaModel>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Null criteria return an error Single before any repository access.
     */
    public override fun buildUseCaseSingle(params: SearchCriteriaModel?): Single<Int> {
        if (params == null) {
            return Single.error(IllegalArgumentException("Params shouldn't be null"))
        }

        return listingsRepository.getResultCount(params)
    }
}
