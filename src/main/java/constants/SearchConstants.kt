package constants

import sorting.ListingContext

/** The sort a search uses when the user chose none: most relevant first. */
object SearchConstants {

    private val DEFAULT_SORT = ListingContext.RELEVANCE_DESCENDING

    fun getSortBy(): String = DEFAULT_SORT.key.keyName

    fun getSortOrder(): String = DEFAULT_SORT.order.orderName
}
