package app.salary.dto

/** The user's answers to the salary planner; null where not answered yet. */
data class UserSalary(
    val jobTitle: JobTitle? = null,
    val industry: Industry? = null,
    val location: Location? = null,
    val experienceYears: Int? = null,
    val salary: Int? = null
)
