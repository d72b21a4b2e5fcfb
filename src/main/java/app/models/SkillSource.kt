package app.models

/** What a suggested skill was derived from: a job description, or another skill. */
enum class SkillSource {
    JD_2_SKILL,
    SKILL_2_SKILL
}
