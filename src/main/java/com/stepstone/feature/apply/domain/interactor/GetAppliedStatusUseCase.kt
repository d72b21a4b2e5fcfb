package com.stepstone.feature.apply.domain.interactor

import app.models.ApplyStatusModel
import app.repository.ApplyStatusRepository
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import usecase.SingleUseCase
import javax.inject.Inject

/**
 * The stored apply status of a listing, given its server id. Fails when the user has not applied
 * to it.
 */
class GetAppliedStatusUseCase @Inject constructor(
    private val applyStatusRepository: ApplyStatusRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : SingleUseCase<ApplyStatusModel, String>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseSingle(params: String?): Single<ApplyStatusModel> =
        if (params == null) Single.error(IllegalArgumentException("A listing server id is needed"))
        else applyStatusRepository.getApplyStatusForListing(params)
}
