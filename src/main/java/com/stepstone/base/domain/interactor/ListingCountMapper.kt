package com.stepstone.base.domain.interactor

import app.models.SearchResultsDataModel

/**
 * Drops the listings and keeps only the main-offer total as an Int.
 */
internal object ListingCountMapper : (SearchResultsDataModel) -> Int {

    override fun invoke(searchResultsModel: SearchResultsDataModel): Int = searchResultsModel.allMainOffersSize.toInt()
}
