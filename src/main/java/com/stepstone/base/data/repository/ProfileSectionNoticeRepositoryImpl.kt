package com.stepstone.base.data.repository

import app.repository.OnboardingStateStore
import com.stepstone.base.core.common.data.SCSharedPreferencesRepository
import javax.inject.Singleton
import toothpick.InjectConstructor

/**
 * The "new" notices of the profile sections, kept in the shared preferences: each one is shown
 * until its section is opened, and all come back after reset (log out). The sections use the
 * flags as follows: CV = shown, skills = enabled, languages = completed, work experience =
 * dismissed.
 */
@Singleton
@InjectConstructor
class ProfileSectionNoticeRepositoryImpl(
    private val preferences: SCSharedPreferencesRepository
) : OnboardingStateStore {

    override fun setEnabled(enabled: Boolean) = preferences.putBoolean(KEY_ENABLED, enabled)
    override fun setShown(shown: Boolean) = preferences.putBoolean(KEY_SHOWN, shown)
    override fun isEnabled(): Boolean = preferences.getBoolean(KEY_ENABLED, true)
    override fun isShown(): Boolean = preferences.getBoolean(KEY_SHOWN, true)
    override fun setPrompted(shown: Boolean) = preferences.putBoolean(KEY_PROMPTED, shown)
    override fun setDismissed(dismissed: Boolean) = preferences.putBoolean(KEY_DISMISSED, dismissed)
    override fun isDismissed(): Boolean = preferences.getBoolean(KEY_DISMISSED, true)
    override fun isSkipped(): Boolean = preferences.getBoolean(KEY_SKIPPED, true)
    override fun isCompleted(): Boolean = preferences.getBoolean(KEY_COMPLETED, true)
    override fun setCompleted(completed: Boolean) = preferences.putBoolean(KEY_COMPLETED, completed)

    override fun reset() {
        listOf(KEY_ENABLED, KEY_SHOWN, KEY_PROMPTED, KEY_DISMISSED, KEY_SKIPPED, KEY_COMPLETED).forEach { preferences.remove(it) }
    }

    private companion object {
        const val KEY_ENABLED = "profileSectionNoticeSkills"
        const val KEY_SHOWN = "profileSectionNoticeCv"
        const val KEY_PROMPTED = "profileSectionNoticePrompted"
        const val KEY_DISMISSED = "profileSectionNoticeWorkExperience"
        const val KEY_SKIPPED = "profileSectionNoticeSkipped"
        const val KEY_COMPLETED = "profileSectionNoticeLanguages"
    }
}
