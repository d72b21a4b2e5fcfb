/*
 * Checks that two saved jobs with the tip flag on leave exactly one pending work item under the
 * unique name "savedJobsNotification". The flag is set in the shared config store before the use
 * case is fetched from the injector, and each call blocks until its completable finishes.
 */
package com.stepstone.base.domain.interactor

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.features.FeatureFlag
import app.repository.ExperimentConfigStore
import com.stepstone.installed.OnlineBackendRule
import injection.ScopedInjector
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J57: saving a first job schedules the saved-jobs tip notification once, through the app's WorkManager. */
@RunWith(RobolectricTestRunner::class)
class ScheduleSavedJobsNotificationUseCaseTest {

    @get:Rule
    val online = OnlineBackendRule()

    @Test
    fun firstSavedJobSchedulesTheTipOnce() {
        // as a remote config fetch turns the tip on
        ScopedInjector.get(ExperimentConfigStore::class.java).setFeatureEnabled(FeatureFlag.SHOULD_SHOW_SAVED_JOBS_NOTIFICATION, true)
        val useCase = ScopedInjector.get(ScheduleSavedJobsNotificationUseCase::class.java)

        useCase.buildUseCaseObservable("1001").blockingAwait()
        useCase.buildUseCaseObservable("1002").blockingAwait()

        // The list must be exactly one ENQUEUED entry, so a second work item in any state,
        // including a cancelled one, fails the test.
        val work = WorkManager.getInstance(online.app).getWorkInfosForUniqueWork("savedJobsNotification").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }
}
