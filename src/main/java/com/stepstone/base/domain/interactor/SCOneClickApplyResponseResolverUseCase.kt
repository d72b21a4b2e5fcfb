/*
 * Resolves a one-click apply result for an identifier string by delegating to
 * OneClickApplyRepository. The Single is returned through the SingleUseCase2 base, which is built
 * from the injected executors and Rx factory.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import javax.inject.Inject
import app.models.SCOneClickApplyResult as OneClickApplyResponse
import app.repository.OneClickApplyRepository
import usecase.SingleUseCase2

class SCOneClickApplyResponseResolverUseCase @Inject constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val oneClickApplyRepository: OneClickApplyRepository
) : SingleUseCase2<OneClickApplyResponse, String?>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * A null argument is reported as an error Single instead of being thrown, so subscribers
     * receive the failure. A non-null string goes to the repository unchanged.
     */
    override fun buildUseCaseObservable(params: String?): Single<OneClickApplyResponse> {
        if (params != null) {
            return oneClickApplyRepository.getOneClickApplyInfo(params)
        } else {
            return Single.error(IllegalArgumentException("params shouldn't be null"))
        }
    }
}
