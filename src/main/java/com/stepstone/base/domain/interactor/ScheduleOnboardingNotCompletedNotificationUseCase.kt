/*
 * Schedules the onboarding-not-completed notification as a one-time WorkManager job when its
 * notification type allows it. buildUseCaseCompletable runs scheduleNotification inside a
 * Completable whose errors turn into completion. A true parameter replaces any pending job with
 * the reschedule request; false or null keeps an existing job. The type's task tag is the unique
 * work name, so repeated calls target the same unique work.
 */
package com.stepstone.base.domain.interactor

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.base.util.scheduler.tipsandfeedback.TipsAndFeedbackType
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import java.text.DateFormat
import javax.inject.Inject
import timber.log.Timber
import usecase.UseCaseRunner

class ScheduleOnboardingNotCompletedNotificationUseCase @Inject constructor(
    private val workManager: WorkManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : UseCaseRunner<Boolean>(threadExecutor, postExecutionThread, rxFactory) {

    private val notificationPreferences = TipsAndFeedbackType.OnboardingNotCompletedType

    private fun scheduleNotification(isToReschedule: Boolean?) {
        // When canSchedule is false, nothing is logged or enqueued.
        if (notificationPreferences.canSchedule()) {
            val taskTag = notificationPreferences.taskTag()
            val logTag = "User engagement notification: Scheduling task $taskTag"
            Timber.d(logTag)
            logScheduled(notificationPreferences.nextPeriodTime(), taskTag)
            val workRequest: OneTimeWorkRequest
            val existingWorkPolicy: ExistingWorkPolicy
            // Only an explicit true reschedules. REPLACE cancels pending work under this tag and
            // enqueues the new request, while KEEP leaves existing pending work untouched and
            // drops the new one.
            if (isToReschedule == true) {
                workRequest = notificationPreferences.rescheduleWorkRequest()
                existingWorkPolicy = ExistingWorkPolicy.REPLACE
            } else {
                workRequest = notificationPreferences.workRequest()
                existingWorkPolicy = ExistingWorkPolicy.KEEP
            }
            workManager.enqueueUniqueWork(taskTag, existingWorkPolicy, workRequest)
            Timber.d("Onboarding not completed notification scheduled")
        }
    }

    private fun logScheduled(periodTime: Long, taskTag: String) {
        // Formats just the date in the default locale, so the log shows no time of day.
        val date = DateFormat.getDateInstance().format(periodTime)
        Timber.d("$taskTag notification scheduled at $date")
    }

    public override fun buildUseCaseCompletable(params: Boolean?): Completable {
        // As in the job agent creation use case, failures are turned into completion, so a scheduling
        // error never reaches the caller.
        return Completable.fromAction {
            scheduleNotification(params)
        }.onErrorComplete()
    }
}
