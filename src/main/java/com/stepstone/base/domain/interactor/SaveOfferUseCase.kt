/*
 * Saves a job ad on the server and then runs follow-up steps on the returned ad, all as one Rx
 * Single. After SaveOfferOnServerUseCase succeeds, flatMap builds three Singles. One tracks the
 * save event, one schedules the saved-jobs notification and then updates the local database, and
 * one sends a web view notification through a coroutine. Each of the three yields the same offer.
 * If the server save fails, flatMap never runs, so no follow-up step starts.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.basewebview.usecase.WebViewNotificationsUseCase
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import model.JobAd
import model.SaveOfferParams
import repository.EventTrackingRepository
import timber.log.Timber
import usecase.SingleUseCase as CheckAlertValidityUseCase
import webview.WebViewNotification

class SaveOfferUseCase : CheckAlertValidityUseCase<JobAd, SaveOfferParams> {
    private val eventTrackingRepository: EventTrackingRepository
    private val saveOfferOnServerUseCase: SaveOfferOnServerUseCase
    private val updateOfferInLocalDatabaseUseCase: UpdateOfferInLocalDatabaseUseCase
    private val scheduleSavedJobsUseCase: ScheduleSavedJobsNotificationUseCase
    private val webViewNotificationsUseCase: WebViewNotificationsUseCase

    @Inject
    internal constructor(
            eventTrackingRepository: EventTrackingRepository,
            scheduleSavedJobsNotificationUseCase: ScheduleSavedJobsNotificationUseCase,
            saveOfferRemotelyUseCase: SaveOfferOnServerUseCase,
            updateOfferLocallyUseCase: UpdateOfferInLocalDatabaseUseCase,
            webViewNotificationsUseCase : WebViewNotificationsUseCase,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread,
            rxFactory: SCRxFactory) : super(threadExecutor, postExecutionThread, rxFactory) {
        this.eventTrackingRepository = eventTrackingRepository
        this.saveOfferOnServerUseCase = saveOfferRemotelyUseCase
        this.updateOfferInLocalDatabaseUseCase = updateOfferLocallyUseCase
        this.scheduleSavedJobsUseCase = scheduleSavedJobsNotificationUseCase
        this.webViewNotificationsUseCase = webViewNotificationsUseCase
    }

    /**
     * Sends a notification with the job ad ID and true. It is a suspend call, so
     * buildUseCaseSingle wraps it with rxSingle to fit it into the Rx chain.
     */
    private suspend fun notifyJobAdSaved(jobAdId: String) {
        webViewNotificationsUseCase.sendNotification(WebViewNotification(jobAdId, true))
    }

    public override fun buildUseCaseSingle(params: SaveOfferParams?): Single<JobAd> {
        // A null params fails the Single with IllegalArgumentException before any server call is
        // made.
        if (params == null) {
            return Single.error(IllegalArgumentException("No offer provided!"))
        }
        return saveOfferOnServerUseCase.buildUseCaseSingle(params).flatMap { offer ->
            val jobAdId = params.listing.jobAdId

            // fromCallable defers tracking until subscription. The third tracking argument is
            // passed as null. The callable returns offer so this Single has the same type as the
            // other two.
            val offerSavedSubscriber = Single.fromCallable {
                eventTrackingRepository.trackOfferSaved(
                        jobAdId, params.listing.title, null,
                        params.listing.companyName, params.listing.location,
                        params.source, params.screenName, params.listing.sectorId)

                return@fromCallable offer
            }

            // A scheduling failure is logged and turned into completion, so the local database
            // update still follows. An error from the update itself is not caught here, and
            // toSingle then emits offer.
            val scheduleSavedJobsSubscriber = scheduleSavedJobsUseCase.buildUseCaseObservable(jobAdId)
                    .doOnError { Timber.w(it, "Couldn't schedule saved jobs notification") }
                    .onErrorComplete()
                    .e(updateOfferInLocalDatabaseUseCase.buildUseCaseCompletable(offer))
                    .toSingle { offer }

            // rxSingle runs the suspend notifyJobAdSaved on the given dispatcher and emits offer
            // once it returns.
            val sendWebViewNotification: Single<JobAd> = rxSingle(Dispatchers.a()) {
                notifyJobAdSaved(jobAdId)
                return@rxSingle offer
            }

            // Every Single in this list yields offer, the ad returned by the server step with its
            // favourite.
            Single.y(listOf(
                    sendWebViewNotification,
                    offerSavedSubscriber,
                    scheduleSavedJobsSubscriber)).g()
        }
    }
}
