package com.stepstone.base.util.scheduler.tipsandfeedback

import android.content.Intent
import androidx.annotation.StringRes
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.repository.PreferencesStore
import injection.ScopedInjector
import navigation.HomeIntentFactory
import resources.R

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

    fun shouldShowNotification(): Boolean =
        ScopedInjector.get(FeatureResolver::class.java).isEnabled(featureFlag) &&
            !ScopedInjector.get(PreferencesStore::class.java).contains(preferenceKey)

    abstract fun getEntryIntent(): Intent

    protected val intentFactory: HomeIntentFactory
        get() = ScopedInjector.get(HomeIntentFactory::class.java)

    /** Asks the user to add skills to the profile; opens the profile tab. */
    object JobSkillsType : TipsAndFeedbackType(
        "jobSkillsNotification",
        "jobSkillsNotificationShown",
        R.string.notification_job_skills_message,
        FeatureFlag.SHOW_SKILLS
    ) {
        override fun getEntryIntent(): Intent = intentFactory.createProfileIntent("mobile_notifications_job-skills")
    }
}
