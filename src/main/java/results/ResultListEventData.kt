package results

/**
 * The data of one web result-list event. Each event type fills only its own fields: tracking
 * events the search fields, job agent creation the criteria and [selectedFilters], a save the
 * [jobAdSaveData].
 */
data class ResultListEventData(
    val jobAdId: String?,
    val harmonisedJobId: String?,
    val jobAdIds: List<String>?,
    val sorting: String?,
    val keyword: String?,
    val location: String?,
    val radius: Double?,
    val selectedFilters: Map<String, List<String>>?,
    val type: String?,
    val filters: String?,
    val resultsReturned: Int?,
    val jobAdSaveData: JobAdSaveData?
) {
    /** The criteria of a job agent to create; null unless the event carried selected filters. */
    val jobAgentParams: JobAgentParams?
        get() = selectedFilters?.let { JobAgentParams(keyword, location, radius, it) }

    data class JobAgentParams(
        val what: String?,
        val where: String?,
        val radius: Double?,
        val selectedFilters: Map<String, List<String>>
    )
}
