/*
 * Writes search criteria onto a request URL builder: filters, sectors, the auto-suggest keyword,
 * locations, radius and since-date. Filter lists go to the filters provider after a filters=true
 * marker. Sector and location lists are joined through text mappers, and the remaining values are
 * set directly. Each method works on the builder on its own, with no shared state.
 */
package com.stepstone.base.network.request.parameterprovider

import com.stepstone.base.db.model.FilterValue
import com.stepstone.base.db.model.SearchCriteriaMapper
import com.stepstone.base.util.UriBuilder as UrlBuilder
import app.models.AutoSuggestModel
import utils.Mapper
import utils.StringUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCSearchCriteriaParameterProvider @Inject constructor(
    private val filtersUrlParamsProvider: SCFiltersUrlParamsProvider
) {
    /**
     * Locations are joined from each item's primary text, and sectors from its secondary text.
     */
    private val primaryTextMapper = Mapper<SearchCriteriaMapper, String> { it.text.primaryText }
    private var secondaryTextMapper = Mapper<SearchCriteriaMapper, String> { it.text.secondaryText }

    /**
     * An empty collection adds neither the marker nor any filter parameter.
     */
    fun addFilters(urlBuilder: UrlBuilder, filters: Collection<FilterValue>) {
        if (filters.isNullOrEmpty().not()) {
            urlBuilder.addParam("filters", "true")
            filtersUrlParamsProvider.appendFilters(filters, urlBuilder)
        }
    }

    fun addRecentFilters(urlBuilder: UrlBuilder, filters: Collection<SearchCriteriaMapper>) {
        if (filters.isNullOrEmpty().not()) {
            urlBuilder.addParam("filters", "true")
            filtersUrlParamsProvider.appendRecentSearchFilters(filters, urlBuilder)
        }
    }

    fun addSectors(urlBuilder: UrlBuilder, sectors: Collection<SearchCriteriaMapper>) {
        urlBuilder.setParam("sectors", StringUtils.join(sectors, secondaryTextMapper))
    }

    fun addAutoSuggest(urlBuilder: UrlBuilder, autoSuggestModel: AutoSuggestModel) {
        urlBuilder.setParam("what", autoSuggestModel.description)

        // The extra parameter is named by the suggestion's type and is set only when both the type
        // and the value are non-empty.
        autoSuggestModel.type?.takeIf { it.isNotEmpty() }?.let {
            autoSuggestModel.value?.takeIf { it.isNotEmpty() }?.let { value ->
                urlBuilder.setParam(it, value)
            }
        }
    }

    /**
     * A non-empty joined location list replaces the passed where text. Otherwise the passed value
     * is used as it is.
     */
    fun addLocations(urlBuilder: UrlBuilder, where: String?, locations: Collection<SearchCriteriaMapper>) {
        var where = where
        with(locations) {
            val joinedData = StringUtils.join(this, primaryTextMapper)
            if (!joinedData.isNullOrEmpty()) {
                where = joinedData
            }
        }
        urlBuilder.setParam("where", where)
    }

    fun addRadius(urlBuilder: UrlBuilder, radius: Int) {
        // -1 means no radius restriction
        if (radius != -1) {
            urlBuilder.addParam("radius", radius)
        }
    }

    fun addSinceDate(urlBuilder: UrlBuilder, sinceDate: Long) {
        urlBuilder.setParam("sinceDate", sinceDate.toString())
    }
}
