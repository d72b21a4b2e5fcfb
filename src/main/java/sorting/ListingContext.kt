package sorting

import java.io.Serializable

/** The order a list of listings is shown in: a sort key and its direction. */
enum class ListingContext(val key: SortKey, val order: SortOrder) : Serializable {
    RELEVANCE_DESCENDING(SortKey.RELEVANCE, SortOrder.DESCENDING),
    DATE_DESCENDING(SortKey.DATE, SortOrder.DESCENDING);

    enum class SortKey(val keyName: String) {
        RELEVANCE("relevance"),
        DATE("date")
    }

    enum class SortOrder(val orderName: String) {
        DESCENDING("desc")
    }
}
