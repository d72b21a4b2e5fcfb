/*
 * Maps each profile tracking call to a fixed event name, builds the event through the profile
 * event factory and hands it straight to the tracker manager; nothing is kept between calls. It is
 * marked Singleton, so one instance serves its scope.
 */
package com.stepstone.feature.profile.data.service

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.feature.profile.domain.repository.ProfileEventTrackingRepository
import com.stepstone.feature.profile.utils.analytics.command.event.SCProfileEventFactory
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SCProfileEventTrackingRepositoryImpl(
    private val trackerManager: SCTrackerManager,
    private val profileEventFactory: SCProfileEventFactory
) : ProfileEventTrackingRepository {

    override fun trackCvSectionShown() = trackEvent(CV_SECTION_SHOWN)
    override fun trackOtherDocumentsRefresh() = trackEvent(OTHER_DOCUMENTS_OPENED)
    /**
     * The name sent to analytics is the constant, so this call reports the salary planner event
     * name, and trackOtherDocumentsRefresh above reports the documents-opened name.
     */
    override fun trackResume() = trackEvent(SALARY_PLANNER_OPENED)
    override fun trackJobTitleChanged() = trackEvent(WORK_EXPERIENCE_JOB_TITLE_CHANGED)
    override fun trackClose() = trackEvent(WORK_EXPERIENCE_CLOSED)
    override fun trackBackNavigation() = trackEvent(WORK_EXPERIENCE_BACK)
    override fun trackSaved() = trackEvent(WORK_EXPERIENCE_SAVED)

    /**
     * Every public method goes through here, so each call builds one new event and tracks it once.
     */
    private fun trackEvent(eventName: String) {
        trackerManager.track(profileEventFactory.createEvent(eventName))
    }

    /**
     * These strings are the event names exactly as they reach the tracker.
     */
    private companion object {
        const val CV_SECTION_SHOWN = "Profile CV Opened"
        const val OTHER_DOCUMENTS_OPENED = "Profile Other Documents Opened"
        const val SALARY_PLANNER_OPENED = "Profile Salary Planner Opened"
        const val WORK_EXPERIENCE_JOB_TITLE_CHANGED = "Work Experience Job Title Changed"
        const val WORK_EXPERIENCE_CLOSED = "Work Experience Closed"
        const val WORK_EXPERIENCE_BACK = "Work Experience Back"
        const val WORK_EXPERIENCE_SAVED = "Work Experience Saved"
    }
}
