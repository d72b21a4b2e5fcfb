/*
 * Deletes the stored apply status of a listing and, only once that deletion succeeds, records a
 * removal tracking event chosen by the listing's apply type. Null params produce an error
 * Completable and the repository is never called. The delete result is dropped by ignoreElement,
 * so the caller sees only completion or failure.
 */
package com.stepstone.feature.apply.domain.interactor

import tracking.ApplyEventTrackingRepository
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import javax.inject.Inject
import app.models.ApplyType
import app.models.Listing
import app.repository.ApplyStatusRepository
import usecase.CompletableUseCase

class SCRemoveListingApplyStatusUseCase @Inject constructor(
    private val applyStatusRepository: ApplyStatusRepository,
    private val applyEventTrackingRepository: ApplyEventTrackingRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<SCRemoveListingApplyStatusUseCase.Params>(
    threadExecutor,
    postExecutionThread,
    rxFactory
) {

    data class Params(val listing: Listing)

    override fun buildUseCaseObservable(params: Params?): Completable {
        if (params == null) {
            return Completable.error(IllegalStateException("passed parameters are null"))
        }

        return applyStatusRepository
            .deleteApplyStatus(params.listing.id)
            .doOnSuccess {
                handleRemoval(params)
            }
            .ignoreElement()
    }

    /**
     * INTERNAL and NATIVE listings always track the listing removal. An EXTERNAL listing tracks
     * the external-removal event only while its apply is still pending, and the listing removal
     * otherwise. Any other apply type tracks nothing.
     */
    private fun handleRemoval(params: Params) {
        when (params.listing.applyType) {
            ApplyType.INTERNAL, ApplyType.NATIVE -> {
                applyEventTrackingRepository.trackApplyStatusRemoved(params.listing)
            }
            ApplyType.EXTERNAL -> {
                if (params.listing.isApplyPending) {
                    applyEventTrackingRepository.trackExternalApplyStatusRemoved()
                } else {
                    applyEventTrackingRepository.trackApplyStatusRemoved(params.listing)
                }
            }
            else -> Unit
        }
    }

}
