package tracking

/** Analytics events of the first-visit onboarding screens. */
interface EventTrackingRepository {

    fun trackNextClicked()

    fun trackAddedManually()

    fun trackJdSkill()

    fun trackSkill2Skill()

    fun trackSkillsPresent()

    fun trackNoSkills()

    fun trackJobAlertSkipped()

    fun trackSearchEvent()

    fun trackEvent()
}
