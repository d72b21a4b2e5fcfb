package tracking

/**
 * Analytics of the web-based screens: the harmonised result list and the alert create/edit
 * screens. The maps are the tracking parameters sent with the event.
 */
interface TrackingRepository {

    fun trackJobAdSave(jobAdId: String)

    fun trackJobAdBookmark(jobAdId: String)

    fun trackSearchResults(searchParams: Map<String, String>)

    fun trackSearchResultsWithSorting(searchParams: Map<String, String>)

    fun trackInitialListPosition(searchParams: Map<String, String>)

    fun trackEmptySearch(params: Map<String, String>)

    fun trackEmptyEvent(params: Map<String, String>)

    fun trackResultListView()

    fun trackExit()

    fun trackScreenLoad()

    fun trackScreenClose()

    fun trackCreateAlertScreen()

    fun trackEditAlertScreen()
}
