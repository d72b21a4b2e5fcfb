package app.salary.dto

/** The yearly pay one job of [jobTitle] in [industry] at [location] offers, from [min] to [max]. */
data class SalaryRange(
    val jobTitle: String,
    val industry: String?,
    val location: String,
    val min: Int,
    val max: Int,
    val currency: String
)
