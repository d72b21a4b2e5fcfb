package com.stepstone.feature.myjobs.presentation.model

import tabs.MyJobsTab
import java.io.Serializable

/**
 * The listing last opened on each my-jobs tab, kept across state saves so the list shows it
 * selected again.
 */
class OfferSelection : Serializable {

    private val selectedListingIds = HashMap<MyJobsTab, String>()

    /** An empty id when nothing was opened on [tab]. */
    fun listingId(tab: MyJobsTab): String = selectedListingIds[tab].orEmpty()

    fun select(tab: MyJobsTab, listingId: String) {
        selectedListingIds[tab] = listingId
    }
}
