/*
 * Runs a WorkManager job that reads the stored recent search and asks for its listing count. While
 * the job-agent notification type allows it, the job shows a listings-found notification and
 * reschedules itself. The Rx chain flows from the repository through the count use case into a
 * final map, which decides what to do and yields the Result. Factory holds the Toothpick-injected
 * dependencies and builds a fresh worker for each WorkManager request.
 */
package com.stepstone.base.util.scheduler.tipsandfeedback

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.stepstone.base.domain.interactor.SCGetMainListingCountUseCase
import com.stepstone.base.domain.interactor.ScheduleJobAgentCreationNotificationUseCase
import app.models.SearchCriteriaModel
import io.reactivex.Single
import app.repository.RecentSearchRepository
import toothpick.InjectConstructor
import com.stepstone.base.util.scheduler.ChildWorkerFactory

class JobAgentCreationNotificationWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val listingCountUseCase: SCGetMainListingCountUseCase,
    private val scheduleJobAgentCreationNotificationUseCase: ScheduleJobAgentCreationNotificationUseCase,
    private val recentSearchRepository: RecentSearchRepository,
    private val tipsAndFeedbackNotificationUtil: TipsAndFeedbackNotificationUtil
) : RxWorker(context, workerParameters) {

    private val notificationType = TipsAndFeedbackType.JobAgentCreationType

    /**
     * Set in the first map and read in the last; the chain runs them in order, so it is always set
     * before the notification uses it.
     */
    private lateinit var searchCriteriaModel: SearchCriteriaModel

    /**
     * Any error from the repository or the count use case ends the Single with an error, which
     * RxWorker reports as failure.
     */
    override fun createWork(): Single<Result> {
        return recentSearchRepository
            .observeSearchData()
            // Falls back to an empty search and keeps it for the notification content
            .map { it.orElse(SearchCriteriaModel()).also { model -> searchCriteriaModel = model } }
            .flatMap { model -> listingCountUseCase.buildUseCaseSingle(model) }
            .map { listingCount ->
                if (notificationType.shouldShowNotification()) {
                    // A count of zero or less skips the notification, but rescheduling below still
                    // runs: a count of 0 gives no notification, one reschedule and success.
                    if (listingCount > 0) {
                        tipsAndFeedbackNotificationUtil.showNotification(
                            notificationType,
                            TipsAndFeedbackEvent.ListingsFoundEvent(
                                listingCount,
                                searchCriteriaModel
                            )
                        )
                    }
                    // Reschedules whenever the type allows the notification, whether or not one
                    // was shown; the callback only logs on completion.
                    scheduleJobAgentCreationNotificationUseCase.execute(true, {
                        timber.log.Timber.d("rescheduleJobAgentCreationNotificationUseCase execution complete")
                    }, null, null)
                }
                // Success is returned even when the type disallows the notification.
                Result.success()
            }
    }

    @InjectConstructor
    class Factory(
        private val tipsAndFeedbackNotificationUtil: TipsAndFeedbackNotificationUtil,
        private val listingCountUseCase: SCGetMainListingCountUseCase,
        private val scheduleJobAgentCreationNotificationUseCase: ScheduleJobAgentCreationNotificationUseCase,
        private val recentSearchRepository: RecentSearchRepository
    ) : ChildWorkerFactory {

        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return JobAgentCreationNotificationWorker(
                appContext,
                params,
                listingCountUseCase,
                scheduleJobAgentCreationNotificationUseCase,
                recentSearchRepository,
                tipsAndFeedbackNotificationUtil
            )
        }
    }
}
