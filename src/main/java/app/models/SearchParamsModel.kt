/*
 * Bundles the search criteria with the page to load, the sort key and order, and a flag that
 * limits offers to the main section.
 */
package app.models

data class SearchParamsModel(
    val searchCriteriaModel: SearchCriteriaModel,
    val pageToLoad: Int,
    val sortKey: String,
    val sortOrder: String,
    val shouldRequestOffersFromMainSectionOnly: Boolean
) {
    override fun toString(): String =
        "SCSearchParamsModel(searchCriteriaModel=$searchCriteriaModel, pageToLoad=$pageToLoad, sortKey=$sortKey, sortOrder=$sortOrder, shouldRequestOffersFromMainSectionOnly=$shouldRequestOffersFromMainSectionOnly)"
}
