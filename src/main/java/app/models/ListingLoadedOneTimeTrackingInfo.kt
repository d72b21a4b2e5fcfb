/*
 * Carries a loaded listing together with its deep link, entrance source, screen callback and
 * whether a search produced it.
 */
package app.models

import app.analytics.ScreenCallback

data class ListingLoadedOneTimeTrackingInfo(val listingModel: Listing,
                                            val deepLinkUrl: String?,
                                            val isResultOfMakingSearch: Boolean,
                                            val searchAndListingTrackingInfo: ScreenCallback?,
                                            val appEntranceSource: String?)
