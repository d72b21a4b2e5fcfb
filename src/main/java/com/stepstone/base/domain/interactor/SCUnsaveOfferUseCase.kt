/*
 * Unsaves an offer in two steps. It tracks the unsave event, then maps the offer to a listing and
 * passes it to the scheduler's removeOffer. OfferSaveRequest is imported under the alias
 * OfferToDelete. Tracking runs inside Single.fromCallable on subscription, and removal starts only
 * after tracking returns, so a tracking exception fails the Completable and skips removal.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.domain.model.mapper.SCListingModelMapper
import com.stepstone.base.util.rx.SCRxFactory
import app.contracts.OfferSavingSchedulerService
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import io.reactivex.Single
import app.models.OfferSaveRequest as OfferToDelete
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

    override fun buildUseCaseObservable(params: OfferToDelete?): Completable =
        when {
            // A null request fails without tracking or removing anything.
            params == null -> Completable.error(IllegalArgumentException("No offer provided!"))
            else -> Single.fromCallable {
                eventTrackingRepository.trackOfferUnsave(
                    params.offer.id,
                    params.searchAndListingTrackingInfo,
                    params.source
                )
            }.flatMapCompletable { listingModelMapper.toListing(params.offer).run { offerSavingSchedulerService.removeOffer(this) } }
        }
}
