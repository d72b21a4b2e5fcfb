package applyevent

/** What the web apply form reports about the application in its messages; null when it doesn't say. */
data class ApplyInfo(
    val applicationType: String? = null,
    val applicationMethod: String? = null
)
