package tracking

/** Builds the values and labels the web screens are tracked with. */
object TrackingParams {

    private const val SCREEN_NAME = "screen_name"
    private const val LOADING_TIME = "loading_time"
    private const val STATUS = "status"
    private const val STATUS_FINISHED = "finished"

    fun screenViewParams(screenName: String, dimensions: Map<String, String>): Map<String, String> =
        dimensions + (SCREEN_NAME to screenName)

    fun screenViewLabels(screenName: String): Map<String, String> = mapOf(SCREEN_NAME to screenName)

    fun loadingTimeParams(screenName: String, loadingTimeMillis: Long, dimensions: Map<String, String>): Map<String, String> =
        screenViewParams(screenName, dimensions) + (LOADING_TIME to loadingTimeMillis.toString())

    fun loadingTimeLabels(screenName: String, loadingTimeMillis: Long): Map<String, String> =
        screenViewLabels(screenName) + (LOADING_TIME to loadingTimeMillis.toString())

    fun finishedLabels(screenName: String, loadingTimeMillis: Long): Map<String, String> =
        loadingTimeLabels(screenName, loadingTimeMillis) + (STATUS to STATUS_FINISHED)

    /** The loading time sent as extra data of the apply screens once they finished. */
    fun loadingTimeDetails(loadingTimeMillis: Long): Map<String, String> =
        mapOf(LOADING_TIME to loadingTimeMillis.toString())
}
