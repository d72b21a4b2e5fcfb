package com.stepstone.base.util.scheduler.tipsandfeedback

import android.app.Application
import android.content.Intent
import androidx.annotation.StringRes
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import com.stepstone.base.core.common.os.SCDateProvider
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.repository.PreferencesStore
import injection.ScopedInjector
import navigation.HomeIntentFactory
import resources.R
import java.util.concurrent.TimeUnit

/**
 * A tips & feedback notification that its worker shows once: the task name, the preference key
 * that records it was shown, its message and the screen it opens. It is shown while its feature
 * is on and it was not shown before.
 */
sealed class TipsAndFeedbackType(
    private val taskName: String,
    private val preferenceKey: String,
    @StringRes val messageId: Int,
    private val featureFlag: FeatureFlag
) {

    fun getTaskName(): String = taskName

    fun getPreferenceKey(): String = preferenceKey

    open fun shouldShowNotification(): Boolean =
        ScopedInjector.get(FeatureResolver::class.java).isEnabled(featureFlag) &&
            !ScopedInjector.get(PreferencesStore::class.java).contains(preferenceKey)

    abstract fun getEntryIntent(): Intent

    protected val intentFactory: HomeIntentFactory
        get() = ScopedInjector.get(HomeIntentFactory::class.java)

    protected val application: Application
        get() = ScopedInjector.get(Application::class.java)

    /** The worker that shows this type, and the days between its runs (for scheduled types). */
    protected open val workerClass: Class<out ListenableWorker>? = null
    protected open val periodDays: Long = 0

    /** The unique work name this type's runs are enqueued under. */
    fun taskTag(): String = taskName

    /** A run is scheduled only while the notification may still be shown. */
    fun canSchedule(): Boolean = workerClass != null && shouldShowNotification()

    /** When the next run (scheduled now) takes place, in epoch milliseconds. */
    fun nextPeriodTime(): Long = ScopedInjector.get(SCDateProvider::class.java).currentTimeMillis() + TimeUnit.DAYS.toMillis(periodDays)

    /** A run of this type's worker, one period from now. */
    fun workRequest(): OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(workerClass!!).setInitialDelay(periodDays, TimeUnit.DAYS).build()

    /** The next run after one has taken place: a new request, one period from now. */
    fun rescheduleWorkRequest(): OneTimeWorkRequest = workRequest()

    /** Asks the user to add skills to the profile; opens the profile tab. */
    object JobSkillsType : TipsAndFeedbackType(
        "jobSkillsNotification",
        "jobSkillsNotificationShown",
        R.string.notification_job_skills_message,
        FeatureFlag.SHOW_SKILLS
    ) {
        override fun getEntryIntent(): Intent = intentFactory.createProfileIntent("mobile_notifications_job-skills")
    }

    /** Shows how many jobs the most recent search finds and suggests a job alert for it; opens the alerts. */
    object JobAgentCreationType : TipsAndFeedbackType(
        "jobAgentCreationNotification",
        "jobAgentCreationNotificationShown",
        R.string.notification_job_agent_creation_message,
        FeatureFlag.JOB_AGENT_ALERTS
    ) {
        override val workerClass: Class<out ListenableWorker> = JobAgentCreationNotificationWorker::class.java
        override val periodDays: Long = 3

        override fun getEntryIntent(): Intent = intentFactory.createAlertsIntent(application)
    }

    /** Reminds a user who has not finished the onboarding how many jobs wait; opens the app's start. */
    object OnboardingNotCompletedType : TipsAndFeedbackType(
        "onboardingNotCompletedNotification",
        "onboardingNotCompletedNotificationShown",
        R.string.notification_onboarding_not_completed_message,
        FeatureFlag.SHOW_ONBOARDING
    ) {
        override val workerClass: Class<out ListenableWorker> = OnboardingNotCompletedNotificationWorker::class.java
        override val periodDays: Long = 1

        /** Only until the onboarding is completed. */
        override fun shouldShowNotification(): Boolean =
            super.shouldShowNotification() && !ScopedInjector.get(PreferencesStore::class.java).isOnboarded()

        override fun getEntryIntent(): Intent = intentFactory.createHomeIntent(application)
    }
}
