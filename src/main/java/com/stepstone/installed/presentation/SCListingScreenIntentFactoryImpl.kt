/*
 * Builds intents for ListingActivity through four overloads that differ only in how much of
 * SCListingActivityExtrasModel they fill. Each overload builds the model and passes it, with an
 * optional entry point, to createIntent, so both extra keys are written in one place. Every intent
 * targets the Application context.
 */
package com.stepstone.installed.presentation

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.analytics.ScreenCallback
import app.listingactivity.SCListingActivityExtrasModel
import app.models.Listing
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.entrypoint.SCScreenEntryPoint
import com.stepstone.base.db.SearchType
import com.stepstone.base.db.model.SCAbstractSearch
import com.stepstone.feature.listingscreen.presentation.listing.ListingActivity
import navigation.DiscoverNavigationHandler
import sorting.ListingContext
import toothpick.InjectConstructor

/**
 * Opens the listing screen: its extras model under "listingActivityExtrasModel" and the entry
 * point under "entryPoint", the keys ListingActivity reads.
 */
@InjectConstructor
internal class SCListingScreenIntentFactoryImpl(
    private val application: Application
) : DiscoverNavigationHandler {

    private fun createIntent(extras: SCListingActivityExtrasModel, entryPoint: SCScreenEntryPoint?): Intent =
        Intent(application, ListingActivity::class.java).also {
            it.putExtra("listingActivityExtrasModel", extras)
            // Null for the id-only overload, which has no entry point to pass.
            it.putExtra("entryPoint", entryPoint)
        }

    /**
     * Only the server id is set; every other field of the extras model keeps its default.
     */
    override fun createListingIntent(listingId: String): Intent =
        createIntent(SCListingActivityExtrasModel(listingServerId = listingId), null)

    override fun createListingIntent(
        listingId: String,
        listing: Listing,
        screenCallback: ScreenCallback?,
        entryPoint: SCListingScreenEntryPoint
    ): Intent = createIntent(
        SCListingActivityExtrasModel(
            listingServerId = listingId,
            selectedListing = listing,
            searchAndListingTrackingInfo = screenCallback
        ),
        entryPoint
    )

    /**
     * The server id comes from the listing itself, and the deep link is stored as its string form.
     */
    override fun createListingIntent(listing: Listing, deepLinkUrl: Uri, entryPoint: SCListingScreenEntryPoint?): Intent =
        createIntent(
            SCListingActivityExtrasModel(
                listingServerId = listing.serverId,
                selectedListing = listing,
                deepLinkUrl = deepLinkUrl.toString()
            ),
            entryPoint
        )

    /**
     * Parameter names differ from the model's fields: payload goes to criteriaId, listingContext
     * to sortingOption, time to sinceDate and search to searchValue.
     */
    override fun createListingIntent(
        listingServerId: String,
        payload: Any?,
        searchType: SearchType?,
        listingContext: ListingContext?,
        time: Long,
        listing: Listing?,
        search: SCAbstractSearch?,
        screenCallback: ScreenCallback?,
        entryPoint: SCScreenEntryPoint?
    ): Intent = createIntent(
        SCListingActivityExtrasModel(
            listingServerId = listingServerId,
            sortingOption = listingContext,
            criteriaId = payload,
            sinceDate = time,
            selectedListing = listing,
            searchAndListingTrackingInfo = screenCallback,
            searchType = searchType,
            searchValue = search
        ),
        entryPoint
    )
}
