package com.stepstone.base.domain.interactor

import model.SearchResultsModel

/**
 * Drops the listings and keeps only offersSize as an Int.
 */
internal object ListingCountMapper : (SearchResultsModel) -> Int {

    override fun invoke(searchResultsModel: SearchResultsModel): Int = searchResultsModel.offersSize.toInt()
}
