package tracking

/** Event tracking of the discover tab (user recommendations). */
interface RecommendationsRepository {

    fun trackDiscoverEvent()
}
