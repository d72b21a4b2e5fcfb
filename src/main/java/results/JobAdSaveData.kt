package results

/** What the web result list tells about a job ad the user saved. */
data class JobAdSaveData(
    val jobAdId: String,
    val title: String?,
    val companyName: String?,
    val companyLogoUrl: String?,
    val location: String?,
    val utcPostedDateTimestamp: Long?,
    val utcExpiryDateTimestamp: Long?,
    val labels: List<String>
)
