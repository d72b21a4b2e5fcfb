/*
 * Saves a job offer in three ordered steps: it records an analytics event, schedules a saved-jobs
 * notification, then hands a mapped Listing to OfferSavingSchedulerService. The steps form one Rx
 * chain that starts with Single.fromCallable. Nothing runs until subscription, and each step waits
 * for the one before it. A null offer yields an error Completable. Scheduling failures are logged
 * and swallowed, while a tracking or saving failure ends the Completable with that error.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.domain.model.mapper.SCListingModelMapper
import com.stepstone.base.util.rx.SCRxFactory
import app.contracts.OfferSavingSchedulerService
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import javax.inject.Inject
import app.models.OfferSaveRequest as OfferToSave
import app.repository.ListingAnalyticsTracker
import usecase.CompletableUseCase
import timber.log.Timber

class SCSaveOfferUseCase @Inject constructor(
        private val eventTrackingRepository: ListingAnalyticsTracker,
        private val offerSavingSchedulerService: OfferSavingSchedulerService,
        private val listingModelMapper: SCListingModelMapper,
        private val scheduleSavedJobsNotificationUseCase: ScheduleSavedJobsNotificationUseCase,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory
) : CompletableUseCase<OfferToSave?>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: OfferToSave?): Completable {
        // fromCallable emits the Unit returned by tracking. Each flatMap ignores the value it
        // receives and only uses the captured offerToSave.
        params?.let { offerToSave ->
            return Single.fromCallable { trackOfferSaved(offerToSave) }
                    .flatMap { scheduleNotification(offerToSave) }
                    .flatMapCompletable { saveOffer(offerToSave) }
        } ?: return Completable.error(IllegalArgumentException("No offer provided!"))
    }

    /**
     * flatMapCompletable does not read the emitted value; the Single only signals that scheduling
     * has finished.
     */
    private fun scheduleNotification(params: OfferToSave): Single<SCSaveOfferUseCase> {
        return scheduleSavedJobsNotification(params.offer.id).andThen(Single.just(this))
    }

    /**
     * The third argument is always null here; every other value comes from the offer request.
     */
    private fun trackOfferSaved(params: OfferToSave) {
        eventTrackingRepository.trackSavedOffer(
                params.offer.id,
                params.offer.title,
                null,
                params.offer.companyName,
                params.offer.location,
                params.source,
                params.position,
                params.offer.sector
        )
    }

    private fun saveOffer(params: OfferToSave): CompletableSource {
        // The offer is mapped only when this step runs inside flatMapCompletable, so a mapping
        // failure ends the chain after tracking and scheduling have already happened.
        val listing = listingModelMapper.map(params.offer)
        return offerSavingSchedulerService.saveOffer(listing)
    }

    // Scheduling failures are logged and swallowed so that saving the offer still proceeds.
    private fun scheduleSavedJobsNotification(listingId: String): Completable {
        // The notification Completable is built directly from the other use case's
        // buildUseCaseObservable, using the offer's ID.
        return scheduleSavedJobsNotificationUseCase.buildUseCaseObservable(listingId)
                .doOnError { logScheduleError(it) }
                .onErrorComplete()
    }

    private fun logScheduleError(e: Throwable) {
        Timber.w(e, "Couldn't schedule saved jobs notification")
    }
}
