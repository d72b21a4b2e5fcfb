/*
 * Schedules the inactivity notification as unique WorkManager work when its type says it should be
 * scheduled, wrapped in a Completable. buildUseCaseCompletable runs scheduleNotification inside
 * fromAction, and onErrorComplete swallows any failure, so callers always see completion.
 * Enqueuing with REPLACE means a new request takes the place of pending work under the same tag.
 */
package com.stepstone.base.domain.interactor

import androidx.work.ExistingWorkPolicy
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

class ScheduleInactivityNotificationUseCase @Inject constructor(
    private val workManager: WorkManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
): UseCaseRunner<Unit>(threadExecutor, postExecutionThread, rxFactory) {

    private fun scheduleNotification() {
        val notificationPreferences = TipsAndFeedbackType.Inactivity
        if (notificationPreferences.shouldSchedule()) {
            val taskTag = notificationPreferences.taskTag()
            val logTag = "User engagement notification: Scheduling task $taskTag"
            Timber.d(logTag)
            logScheduled(notificationPreferences.periodTime(), taskTag)
            // REPLACE cancels unfinished work with this tag before enqueuing, so repeated calls
            // leave one pending request, the newest.
            workManager.enqueueUniqueWork(taskTag, ExistingWorkPolicy.REPLACE, notificationPreferences.workRequest())
            Timber.d("Inactivity notification scheduled")
        }
    }

    private fun logScheduled(periodTime: Long, taskTag: String) {
        // DateFormat.format treats the Long as epoch milliseconds, and the date instance prints
        // only the day, not the time.
        val date = DateFormat.getDateInstance().format(periodTime)
        Timber.d("$taskTag notification scheduled at $date")
    }

    public override fun buildUseCaseCompletable(params: Unit?): Completable {
        return Completable.fromAction {
            scheduleNotification()
        }.onErrorComplete()
    }
}
