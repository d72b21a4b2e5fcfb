/*
 * A base for the my-jobs fragment's screen configurations. It holds the fragment and its activity,
 * and it saves or restores the selected tab ordinal and the offer selection in a Bundle through
 * the fragment's presenter. Most callbacks have empty defaults, so subclasses only supply click
 * handling and layoutResId. Restore selects the tab before applying the offer selection.
 */
package com.stepstone.feature.myjobs.presentation.view.screenconfiguration

import android.content.Intent
import android.os.Bundle
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.db.SearchType
import com.stepstone.feature.myjobs.presentation.view.SCMyJobsFragment
import com.stepstone.feature.myjobs.presentation.model.OfferSelection
import app.models.JobOffer
import app.models.Listing
import app.models.ListingInfo
import app.models.ListingLoadedOneTimeTrackingInfo
import app.analytics.ScreenCallback

abstract class BaseScreenConfiguration(
    private val myJobsFragment: SCMyJobsFragment
) : ScreenConfigurationCallbacks {

    val fragment get() = myJobsFragment
    /**
     * Read once when the configuration is built, whereas screenActivity() reads scActivity on each
     * call.
     */
    val activity = myJobsFragment.scActivity

    open fun restoreState(bundle: Bundle?) {
        bundle?.apply {
            // getInt returns 0 for a missing key, so a bundle without this entry selects the tab
            // with ordinal 0.
            val tabSelected = getInt(TAB_SELECTED)
            fragment.selectTab(tabSelected)
        }
        bundle?.apply {
            val tabSelected = getSerializable(TAB_OFFER_SELECTED)
            if (tabSelected != null) {
                // The cast holds for bundles written by saveState, which stores
                // presenter.getOfferSelected() under this key. A null stored value is skipped.
                fragment.presenter.selectOffer(tabSelected as OfferSelection)
            }
        }
    }

    open fun saveState(bundle: Bundle?) {
        bundle?.apply {
            // Stores the enum ordinal, which restoreState passes straight to fragment.selectTab,
            // so the tab enum order is part of the saved format.
            putInt(TAB_SELECTED, fragment.presenter.getSelectedTab().ordinal)
        }
        bundle?.apply {
            putSerializable(TAB_OFFER_SELECTED, fragment.presenter.getOfferSelected())
        }
    }

    override fun screenActivity(): SCActivity {
        return myJobsFragment.scActivity
    }

    abstract fun onListingClicked(
        selectedListing: JobOffer,
        position: Int,
        callback: ScreenCallback?
    )

    abstract fun onListingLongClicked(
        selectedListing: JobOffer,
        position: Int,
        callback: ScreenCallback?
    )

    open fun onListingsLoaded(items: List<JobOffer>, currentlySelectedListingId: String) {
    }

    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    open fun onListingUpdated(listing: Listing?, applicationSent: Boolean) {}

    /** A row of the list was shown anew (inserted) at [position]. */
    open fun onListingUpdated(selectedListing: JobOffer, position: Int, callback: ScreenCallback?) {}

    open fun onListingSaved(listing: Listing) {}

    /** Tracking info of a listing opened from this screen: no deep link, no search behind it. */
    open fun getListingTrackingInfo(listing: Listing) =
        ListingLoadedOneTimeTrackingInfo(listing, null, false, null, null)

    /** The state [saveState] writes, in a new bundle. */
    val savedState: Bundle
        get() = Bundle().also { saveState(it) }

    abstract val layoutResId: Int

    /**
     * Returns -1 when no adapter item has this id, as indexOfFirst does.
     */
    protected fun indexOfListing(id: String): Int {
        return myJobsFragment.adapter.items.indexOfFirst { it.id == id }
    }

    override fun searchType(): SearchType {
        return SearchType.SEARCH
    }

    override fun onListingInfo(info: ListingInfo) {
    }

    override fun onListingSelected(listing: Listing) {
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
    }

    companion object {
        private const val TAB_SELECTED = "myJobsSelectedTab"
        private const val TAB_OFFER_SELECTED = "myJobsSelectedTabOfferSelected"
    }

}
