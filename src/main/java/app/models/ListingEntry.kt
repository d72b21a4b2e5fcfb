/*
 * Closed set of ways the listing screen can be entered, from plain entries to deep links that
 * carry different data.
 */
package app.models

import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint

sealed class ListingEntry {
    class NoneEntry : ListingEntry()
    class CountryDeepLink(val entryPoint: SCListingScreenEntryPoint.DeepLink?, val deeplinkCountry: String) : ListingEntry()
    class ListingDeepLink(val listingServerId: String, val entryPoint: SCListingScreenEntryPoint.DeepLink?) : ListingEntry()
    /**
     * Adds a tracking code and a user id to the listing server id.
     */
    class TrackedDeepLink(val trackingCode: String, val listingServerId: String, val userId: String, val entryPoint: SCListingScreenEntryPoint.DeepLink?) : ListingEntry()
    class DefaultEntry : ListingEntry()
}
