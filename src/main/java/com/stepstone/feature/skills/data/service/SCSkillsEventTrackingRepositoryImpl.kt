/*
 * Sends skill-related analytics events. Each public tracking method passes its own fixed event
 * name to trackEvent. trackEvent has the injected factory build the event and hands the result to
 * the tracker manager.
 */
package com.stepstone.feature.skills.data.service

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.feature.profile.utils.analytics.command.event.SCProfileEventFactory as SCSkillsEventFactory
import com.stepstone.feature.skills.domain.repository.SkillsEventTrackingRepository
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SCSkillsEventTrackingRepositoryImpl(
    private val trackerManager: SCTrackerManager,
    private val skillsEventFactory: SCSkillsEventFactory
) : SkillsEventTrackingRepository {

    override fun trackSkillsPresent() = trackEvent(SKILLS_PRESENT)

    override fun trackSkillAdded() = trackEvent(SKILL_ADDED)

    override fun trackNoSkillsPresent() = trackEvent(NO_SKILLS_PRESENT)

    override fun trackSkillDeleted() = trackEvent(SKILL_DELETED)

    /**
     * Every caller in this class omits attributes, so each event goes out with a new empty map. To
     * attach data, pass the map here; the factory receives it together with the name.
     */
    private fun trackEvent(eventName: String, attributes: Map<String, String> = mutableMapOf()) {
        trackerManager.track(skillsEventFactory.createEvent(eventName, attributes))
    }

    /**
     * These strings are the exact event names the tracker receives, so renaming one changes what
     * analytics records.
     */
    companion object {
        private const val SKILLS_PRESENT = "Skills Present"
        private const val SKILL_ADDED = "Skill Added"
        private const val NO_SKILLS_PRESENT = "No Skills Present"
        private const val SKILL_DELETED = "Skill Deleted"
    }
}
