package app.models

/** The job title (with its suggestion type) and location that a search adds to the work preferences. */
data class WorkPreferencesParams(
    val title: String,
    val jobType: String?,
    val location: String
)
