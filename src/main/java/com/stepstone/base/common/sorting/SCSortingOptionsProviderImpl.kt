package com.stepstone.base.common.sorting

import ia.SortingOptionsProvider
import sorting.ListingContext
import javax.inject.Inject

/** Offers every sorting the listing search knows, in its declared order (relevance first). */
class SCSortingOptionsProviderImpl @Inject constructor() : SortingOptionsProvider {

    override fun getSortingOptions(): List<ListingContext> = ListingContext.values().toList()
}
