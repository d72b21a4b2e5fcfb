package results

/** The search the harmonised result list is opened with. */
data class SearchCriteria(
    val keyword: String,
    val location: String,
    val radius: Double?
)
