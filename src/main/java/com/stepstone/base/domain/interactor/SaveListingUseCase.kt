/*
 * Saves a listing in three ordered steps on subscription. First it tracks the save with the
 * listing's fields and tracking info. Then it schedules a saved-jobs notification for the listing
 * id, and finally it passes the listing to the scheduler's saveOffer. A tracking exception stops
 * the chain before anything is saved, while scheduling failures are logged and ignored.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.contracts.OfferSavingSchedulerService
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import io.reactivex.Single
import app.models.ListingSavingInfo
import app.repository.ListingAnalyticsTracker
import usecase.CompletableUseCase
import timber.log.Timber
import javax.inject.Inject

class SaveListingUseCase @Inject constructor(
    private val eventTrackingRepository: ListingAnalyticsTracker,
    private val offerSavingSchedulerService: OfferSavingSchedulerService,
    private val scheduleSavedJobsNotificationUseCase: ScheduleSavedJobsNotificationUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<ListingSavingInfo>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: ListingSavingInfo?): Completable =
        when (params) {
            // A null ListingSavingInfo fails before any tracking or saving.
            null -> Completable.error(IllegalArgumentException("No offer provided!"))
            else -> Single.fromCallable {
                // with exposes the listing's id, title and other fields by name, while the
                // tracking info and source still come from params.
                with(params.listing) {
                    eventTrackingRepository.trackListingSave(
                        id,
                        title,
                        companyName,
                        location,
                        datePosted,
                        params.searchAndListingTrackingInfo,
                        params.source,
                        salary
                    )
                }
            }.flatMap {
                // andThen(Single.just(this)) turns the Completable back into a Single, so
                // saveOffer starts only after scheduling ends. The emitted value is not read.
                scheduleSavedJobsNotification(params.listing.id).andThen(Single.just(this))
            }.flatMapCompletable { offerSavingSchedulerService.saveOffer(params.listing) }
        }

    /**
     * This calls the other use case's buildUseCaseObservable directly and composes its stream here. Its
     * failures go to the handler with the "Couldn't schedule" message.
     */
    private fun scheduleSavedJobsNotification(listingId: String) =
        scheduleSavedJobsNotificationUseCase.buildUseCaseObservable(listingId)
            .doOnError { throwable: Throwable -> Timber.w(throwable, "Couldn't schedule saved jobs notification") }
            .onErrorComplete()
}
