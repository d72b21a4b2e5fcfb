package app.resultlist

/** What the first page of the result list shows. */
sealed class ResultListState {

    /** Offers with an attractor of [attractorType] inserted among them. */
    data class WithRecommendations(val attractorType: AttractorType = AttractorType.None) : ResultListState()

    object Offers : ResultListState()

    object RecommendationsOnly : ResultListState()

    object Empty : ResultListState()
}
