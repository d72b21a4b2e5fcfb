package com.stepstone.base.domain.interactor

import com.stepstone.base.domain.model.mapper.SCListingModelMapper
import com.stepstone.base.util.rx.SCRxFactory
import app.contracts.OfferSavingSchedulerService
import executor.PostExecutionThread
import executor.ThreadExecutor
import fp.b_2
import fp.v_2
import models.OfferToDelete
import app.repository.ListingAnalyticsTracker
import usecase.CompletableUseCase
import javax.inject.Inject

class SCUnsaveOfferUseCase @Inject constructor(
    private val eventTrackingRepository: ListingAnalyticsTracker,
    private val offerSavingSchedulerService: OfferSavingSchedulerService,
    private val listingModelMapper: SCListingModelMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<OfferToDelete>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * A null offer fails before any tracking or mapping takes place.
     */
    override fun createObservable(params: OfferToDelete?): b_2 =
        when {
            params == null -> b_2.s(IllegalArgumentException("No offer provided!"))
            else -> v_2.u {
                // Unsaving uses the offer converted by listingModelMapper, not OfferToDelete
                // itself. The tracking step comes before it in the chain.
                eventTrackingRepository.trackOfferUnsave(
                    params.offer.jobId,
                    params.searchAndListingTrackingInfo,
                    params.source
                )
            }.q { listingModelMapper.toListing(params.offer).run { offerSavingSchedulerService.removeOffer(this) } }
        }
}
