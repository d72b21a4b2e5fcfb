package com.stepstone.base.screen.listing.fragment.factory

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.analytics.ScreenCallback
import app.models.Listing
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.core.singlelisting.presentation.view.ListingFragment
import javax.inject.Provider
import toothpick.InjectConstructor

/**
 * Builds the job ad fragment for a listing server id, with the arguments it reads. A job ad opened
 * from an apply deep link on a fresh start applies automatically when it can.
 */
@InjectConstructor
class ListingDetailsViewInstanceFactory(private val listingFragmentProvider: Provider<ListingFragment>) {

    fun create(
        listingServerId: String,
        entryPoint: SCListingScreenEntryPoint?,
        listing: Listing?,
        firstCreate: Boolean,
        trackingInfo: ScreenCallback?
    ): Fragment = listingFragmentProvider.get().apply {
        arguments = bundleOf(
            "listingServerId" to listingServerId,
            "entryPoint" to entryPoint,
            "selectedListing" to listing,
            "recommendations_options" to trackingInfo,
            "shouldApplyAutomaticallyIfPossible" to (firstCreate && entryPoint is SCListingScreenEntryPoint.DeepLink.Apply)
        )
    }
}
