package tracking

/** Page-view tracking of the discover tab; value is the entrance source of the page shown. */
interface RecommendationsDataSource {

    fun trackPageView(value: String, isFirstPage: Boolean)
}
