/*
 * Builds the query string of a GET listing search that does not require the signed-in user's
 * token, and reads the answer as SearchResultsResponse. The shared criteria parameters come first,
 * then paging, sort and the main-section flag. Subclasses supply only the path and the constructor
 * values.
 */
package com.stepstone.base.network.generic

import app.models.SearchCriteriaModel
import com.stepstone.base.api.SearchApi
import com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider
import com.stepstone.base.util.UriBuilder
import components.AnyRequestComponents
import request.SearchResultsResponse

/**
 * A listing search: the criteria (what, where, locations, sectors, radius, filters, since date),
 * then the page (offset in offers), the sort and whether only the main section is wanted.
 */
abstract class SCBaseSearchRequest(
    path: String,
    requestComponentsHolder: AnyRequestComponents,
    private val parameterProvider: SCSearchCriteriaParameterProvider,
    private val searchApi: SearchApi,
    private val offset: Long,
    private val sortKey: String,
    private val sortOrder: String,
    private val shouldRequestOffersFromMainSectionOnly: Boolean
) : SCSimpleJsonRequest<SearchResultsResponse>(
    path, BaseRequest.RequestMethod.GET, requestComponentsHolder, SearchResultsResponse::class.java, false
) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {
        // The criteria are read from searchApi when the URL is built, not when the request is
        // constructed, so the latest criteria model is used.
        addCriteria(parameterProvider, uriBuilder, searchApi.searchCriteriaModel)
        // The offset counts offers, not pages. With PAGE_SIZE 50, the third page starts at offset
        // 100.
        uriBuilder.addParam("offset", offset)
        uriBuilder.addParam("limit", PAGE_SIZE)
        uriBuilder.addNullableString("sort", sortKey)
        uriBuilder.addNullableString("order", sortOrder)
        // When the flag is false, the parameter is left out entirely rather than sent as false.
        if (shouldRequestOffersFromMainSectionOnly) {
            uriBuilder.addParam("mainSectionOnly", true)
        }
    }

    companion object {
        const val PAGE_SIZE = 50

        /** The criteria parameters that search, count and alert requests share. */
        fun addCriteria(parameterProvider: SCSearchCriteriaParameterProvider, uriBuilder: UriBuilder, criteria: SearchCriteriaModel) {
            parameterProvider.addAutoSuggest(uriBuilder, criteria.what)
            parameterProvider.addLocations(uriBuilder, criteria.where, criteria.locationCriteria)
            parameterProvider.addSectors(uriBuilder, criteria.sectorCriteria)
            parameterProvider.addRadius(uriBuilder, criteria.radius)
            // Only selected filter items become parameters. Unselected items stay in the model and
            // add nothing.
            parameterProvider.addFilters(uriBuilder, criteria.filterItems.filter { it.isSelected })
            parameterProvider.addRecentFilters(uriBuilder, criteria.filterCriteria.filter { it.filterItem.isSelected })
            // A sinceDate of 0 or less adds no parameter, so 0 acts as "no date limit set".
            if (criteria.sinceDate > 0) {
                parameterProvider.addSinceDate(uriBuilder, criteria.sinceDate)
            }
        }
    }
}
