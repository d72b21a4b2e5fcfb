/*
 * Opens the listing screen for a search result. It asks the navigation handler for an intent and
 * starts it from the given fragment for a result.
 */
package com.stepstone.base.presentation.searchresult

import app.models.Listing
import app.analytics.ScreenCallback
import com.stepstone.base.common.entrypoint.SCScreenEntryPoint
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.db.SearchType
import com.stepstone.base.db.model.SCAbstractSearch
import navigation.DiscoverNavigationHandler
import sorting.ListingContext
import toothpick.InjectConstructor
import scope.ActivityScope

@InjectConstructor
@ActivityScope
class SearchResultNavigator(
	private val listingScreenIntentFactory: DiscoverNavigationHandler
) {
	fun navigateToSearchResults(
		fragment: SCFragment,
		listingServerId: String,
		payload: Any?,
		searchType: SearchType?,
		listingContext: ListingContext?,
		time: Long,
		listing: Listing?,
		search: SCAbstractSearch?,
		callback: ScreenCallback?,
		point: SCScreenEntryPoint?
	) {
		// The fragment's onActivityResult receives request code 1 back. Every argument is passed
		// unchanged to createListingIntent, including the nullable ones.
		fragment.startActivityForResult(
			listingScreenIntentFactory.createListingIntent(listingServerId, payload, searchType, listingContext, time, listing, search, callback, point),
			1
		)
	}
}
