/*
 * Runs a WorkManager job that counts listings for an empty SearchCriteriaModel. While the
 * onboarding-not-completed type allows it, the job notifies the user of that count, tracks an
 * ApplicationEvent and reschedules itself. The count comes from a use case Single, and one map
 * turns it into these side effects and the Result. Factory carries the Toothpick-injected use
 * cases, util, tracker and Application into each worker it creates.
 */
package com.stepstone.base.util.scheduler.tipsandfeedback

import android.app.Application
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.stepstone.base.domain.interactor.SCGetListingCountUseCase
import com.stepstone.base.domain.interactor.ScheduleOnboardingNotCompletedNotificationUseCase
import app.models.SearchCriteriaModel
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.ApplicationEvent
import io.reactivex.Single
import toothpick.InjectConstructor
import com.stepstone.base.util.scheduler.ChildWorkerFactory

class OnboardingNotCompletedNotificationWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val listingCountUseCase: SCGetListingCountUseCase,
    private val scheduleOnboardingNotCompletedNotificationUseCase: ScheduleOnboardingNotCompletedNotificationUseCase,
    private val tipsAndFeedbackNotificationUtil: TipsAndFeedbackNotificationUtil,
    private val trackerManager: SCTrackerManager,
    private val application: Application
) : RxWorker(context, workerParameters) {

    private val notificationType = TipsAndFeedbackType.OnboardingNotCompletedType

    /**
     * Errors from the count use case propagate, and RxWorker then reports failure instead of
     * success.
     */
    override fun createWork(): Single<Result> {
        return listingCountUseCase
            .buildUseCaseSingle(SearchCriteriaModel())
            .map { listingCount ->
                if (notificationType.shouldShowNotification()) {
                    // Tracking happens only together with a shown notification; a count of 0 shows
                    // and tracks nothing but still reschedules.
                    if (listingCount > 0) {
                        tipsAndFeedbackNotificationUtil.showNotification(
                            notificationType,
                            TipsAndFeedbackEvent.OnboardingListingCountEvent(listingCount)
                        )
                        trackNotificationEvent()
                    }
                    // Reschedules whenever the type allows the notification, with a callback that
                    // logs on completion; the last two arguments are passed as null.
                    scheduleOnboardingNotCompletedNotificationUseCase.execute(true, {
                        timber.log.Timber.d("rescheduleOnboardingNotCompletedNotificationUseCase execution complete")
                    }, null, null)
                }
                // Success is returned on both branches, including when the type disallows the
                // notification.
                Result.success()
            }
    }

    @InjectConstructor
    class Factory(
        private val tipsAndFeedbackNotificationUtil: TipsAndFeedbackNotificationUtil,
        private val listingCountUseCase: SCGetListingCountUseCase,
        private val scheduleOnboardingNotCompletedNotificationUseCase: ScheduleOnboardingNotCompletedNotificationUseCase,
        private val trackerManager: SCTrackerManager,
        private val application: Application
    ) : ChildWorkerFactory {

        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return OnboardingNotCompletedNotificationWorker(
                appContext,
                params,
                listingCountUseCase,
                scheduleOnboardingNotCompletedNotificationUseCase,
                tipsAndFeedbackNotificationUtil,
                trackerManager,
                application
            )
        }
    }

    /**
     * Builds the event from the injected Application rather than from the worker context.
     */
    private fun trackNotificationEvent() {
        trackerManager.track(ApplicationEvent(application))
    }
}
