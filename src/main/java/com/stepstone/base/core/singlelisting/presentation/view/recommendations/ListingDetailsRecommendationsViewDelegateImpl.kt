/*
 * Connects the recommendations view to a RecommendationsFunctionalityDelegate presenter and the
 * listing navigator. bind must come first: it stores the presenter, finds the view, sets itself as
 * the adapter's listener and hides the view, and most other methods read the lateinit presenter.
 * Adapter events return through the ListUpdateListener methods: onRangeChanged tracks a click and
 * opens the offer, onRangeInserted opens it by the swipe route, and onRangeMoved records a pending
 * position and either opens login or changes the saved status. The recommendationsTracked flag,
 * written by saveState and restored in bind, limits display tracking to one call.
 */
package com.stepstone.base.core.singlelisting.presentation.view.recommendations

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import app.callbacks.ListUpdateListener
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.models.JobOffer
import res.R
import com.stepstone.base.core.singlelisting.presentation.navigator.ListingFragmentNavigator
import com.stepstone.base.core.ui.utils.extensions.hide
import com.stepstone.base.core.ui.utils.extensions.show
import com.stepstone.base.presentation.RecommendationsFunctionalityDelegate
import com.stepstone.base.util.SCViewUtil
import toothpick.InjectConstructor

@InjectConstructor
class ListingDetailsRecommendationsViewDelegateImpl(
    private val featureResolver: FeatureResolver,
    private val listingFragmentNavigator: ListingFragmentNavigator,
    private val viewUtil: SCViewUtil
) : ListingDetailsRecommendationsDelegate, ListUpdateListener {

    /**
     * Null until bind finds the view under the root, and every use goes through a safe call, so
     * without the view those steps do nothing.
     */
    private var recommendationsView: ListingDetailsRecommendationsView? = null
    private lateinit var presenter: RecommendationsFunctionalityDelegate
    private var recommendationsTracked: Boolean = false
    /**
     * Position from the last onRangeMoved, kept so the saved-status change can run again after
     * login.
     */
    private var pendingPosition: Int? = null
    /**
     * One rectangle reused on every scroll event instead of a new one per call.
     */
    private val visibleRect = Rect()

    /**
     * Does nothing when the presenter's list is null or empty. Otherwise it opens the offer at
     * position with that position's tracking data, taking the swipe route when isSwiped is true.
     */
    private fun openOffer(position: Int, isSwiped: Boolean) {
        presenter.getRecommendations()?.takeIf { it.isNotEmpty() }?.let { offers ->
            if (isSwiped) {
                listingFragmentNavigator.openListingFromSwipe(offers[position], presenter.getTrackingData(position))
            } else {
                listingFragmentNavigator.openListing(offers[position], presenter.getTrackingData(position))
            }
        }
    }

    private fun notifyOfferClicked() {
        val view = recommendationsView ?: return
        pendingPosition?.let {
            this.presenter.changeOfferSavedStatus(
                view.getRecommendationAt(it),
                it,
                null
            )
        }
    }

    /**
     * Returns Unit in both cases. With no list nothing happens; with a list, the click is tracked
     * with the offer id before the offer opens.
     */
    override fun onRangeChanged(position: Int, count: Int) = presenter.getRecommendations()?.get(position)?.let { offer ->
        presenter.trackRecommendationClick(offer.id, position)
        openOffer(position, false)
    } ?: Unit

    /**
     * The position is stored first because the logged-out path reads it later, in
     * onActivityResult.
     */
    override fun onRangeMoved(fromPosition: Int, toPosition: Int) {
        pendingPosition = fromPosition

        if (presenter.isLoggedOut()) {
            listingFragmentNavigator.openLogin()
        } else {
            notifyOfferClicked()
        }
    }

    /**
     * Refreshes pending applications before opening the offer at positionStart by the swipe route.
     */
    override fun onRangeInserted(positionStart: Int, count: Int) {
        presenter.refreshPendingApplications()
        openOffer(positionStart, true)
    }

    fun bind(
        savedInstanceState: Bundle?,
        rootView: View?,
        presenter: RecommendationsFunctionalityDelegate
    ) {
        this.presenter = presenter
        // The view starts hidden, and show or updateRecommendations decides later whether it
        // appears.
        this.recommendationsView = rootView?.findViewById<ListingDetailsRecommendationsView>(R.id.listing_details_recommendations)?.apply {
            setUpAdapter(this@ListingDetailsRecommendationsViewDelegateImpl)
            visibility = View.GONE
        }
        // A missing bundle means tracking starts as not done.
        recommendationsTracked = savedInstanceState?.getBoolean(
            RECOMMENDATIONS_TRACKED_SAVED_STATE
        ) ?: false
    }

    override fun onScrolled(scrollView: NestedScrollView, scrollY: Int) {
        if (!recommendationsTracked && !hasNoRecommendations()) {
            recommendationsView?.let {
                // Both checks must pass. For example, a visible share of 21 tracks but 20 does
                // not, and once tracked the flag stops further checks.
                if (viewUtil.isChildVisible(scrollView, it, visibleRect) && viewUtil.getVisiblePercentage(it) > 20) {
                    presenter.trackDisplayedRecommendations()
                    recommendationsTracked = true
                }
            }
        }
    }

    override fun show() {
        if (hasNoRecommendations()) return
        recommendationsView?.visibility = View.VISIBLE
    }

    /**
     * Hides the view when the feature flag is off or the list is empty, even if it was shown
     * before.
     */
    override fun updateRecommendations(recommendations: List<JobOffer>) {
        if (
            featureResolver.isEnabled(FeatureFlag.SHOULD_SHOW_RECOMMENDATIONS_ON_LISTING_DETAILS) &&
            recommendations.isNotEmpty()
        ) {
            recommendationsView?.let {
                it.show()
                it.setOffers(recommendations)
            }
        } else {
            recommendationsView?.hide()
        }
    }

    /**
     * A null list counts as empty.
     */
    private fun hasNoRecommendations() = presenter.getRecommendations()?.isEmpty() ?: true

    /**
     * Only request code 60 together with result 1004 runs the pending saved-status change again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == RESULT_LOGGED_IN) {
            notifyOfferClicked()
        }
    }

    fun saveState(outState: Bundle) {
        outState.putBoolean(RECOMMENDATIONS_TRACKED_SAVED_STATE, recommendationsTracked)
    }

    companion object {
        private const val RECOMMENDATIONS_TRACKED_SAVED_STATE = "recommendationsTrackedSavedState"
        private const val LOGIN_REQUEST_CODE = 60
        private const val RESULT_LOGGED_IN = 1004
    }

}
