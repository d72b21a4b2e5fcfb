/*
 * Turns a search response into SearchResultsDataModel. Each item is mapped by OfferMapper and then
 * sorted by its raw section string into main, regional extended and recommended lists. The section
 * totals come from the response's paging data, with defaults used when paging is absent.
 */
package com.stepstone.base.data.mapper

import app.models.SearchResultsDataModel
import app.response.SearchResponse
import com.stepstone.base.api.PageInfo
import com.stepstone.base.api.PagingInfo
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SCSearchResponseDataMapper(
    private val offerMapper: OfferMapper
) {

  fun transform(data: SearchResponse): SearchResultsDataModel {
    val offers = data.items.map { offerMapper.mapOffer(it) }

    // Items whose section matches none of the three strings are dropped, and each list keeps
    // response order.
    val mainOffers = offers.filter { it.section == "main" }
    val extendedOffers = offers.filter { it.section == "regionalExtended" }
    val recommendedOffers = offers.filter { it.section == "recommended" }

    // Without paging, a new PagingInfo carries only totalOffers, so the three section totals come
    // from PagingInfo's defaults.
    val paging = data.paging ?: PagingInfo().apply { totalOffers = data.totalOffers }
    val pageInfo = data.pageInfo ?: PageInfo()

    return SearchResultsDataModel(
        mainOffers = mainOffers, regionalExtendedOffers = extendedOffers,
        recommendedOffers = recommendedOffers,
        allMainOffersSize = paging.mainOffersSize.toLong(),
        allRegionalExtendedOffersSize = paging.regionalOffersSize.toLong(),
        allRecommendedOffersSize = paging.recommendedOffersSize.toLong(),
        offset = data.offset.toLong()
    )
  }
}
