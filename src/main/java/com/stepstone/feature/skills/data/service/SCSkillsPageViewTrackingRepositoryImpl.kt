/*
 * Reports a skills page view: trackPageView asks the injected factory for a page-view object and
 * passes it straight to the tracker manager.
 */
package com.stepstone.feature.skills.data.service

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.feature.skills.util.analytics.command.pageview.factory.SCSkillsPageViewFactory
import com.stepstone.feature.skills.domain.repository.SkillsPageViewTrackingRepository
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SCSkillsPageViewTrackingRepositoryImpl(
    private val trackerManager: SCTrackerManager,
    private val skillsPageViewFactory: SCSkillsPageViewFactory
) : SkillsPageViewTrackingRepository {

    /**
     * The factory is called again on each call, with no arguments, and its result is tracked
     * immediately.
     */
    override fun trackPageView() {
        trackerManager.track(skillsPageViewFactory.createPageView())
    }

}
