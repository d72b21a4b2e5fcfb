/*
 * Shows the screen that follows a finished job application and hosts a recommender fragment inside
 * it. It reads the listing, the document count, the application id and the tracking info from the
 * launching intent, and gives the listing to an activity-scoped shared view model. Only on first
 * creation does it add the fragment and, unless relaunched, sync the profile and send the tracking
 * events. It always observes the view model's screen actions so it can open URLs or close. The
 * report menu item shows or hides according to the view model and, when clicked, asks the view
 * model for a report URL.
 */
package com.stepstone.feature.apply.presentation.success.view.complete

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.view.menu.MenuBuilder
import androidx.lifecycle.ViewModelProvider
import applyres.R
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.util.SCIntentUtil
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import commonres.R as CommonR
import locator.DependencyLocator
import joblisting.ListingModel
import joblisting.RecommendedListing
import toothpick.ktp.delegate.EagerDelegateProvider
import tracking.RecommendationTracking
import utils.BundleFormatter

class ApplyCompleteActivity : SCActivity(), MenuItem.OnMenuItemClickListener {

    // Required extras fail fast, reporting the intent and its extras.
    private val listing by lazy {
        // The `as?` cast turns a missing extra and a wrongly typed extra alike into null, so both
        // reach requireNotNull and throw on first access.
        val value = intent?.extras?.get("listing") as? ListingModel
        requireNotNull(value) {
            "Value for key 'listing' was null. Key present: '${intent?.extras?.containsKey("listing")}'. " +
                "Intent: $intent, intent extras: ${BundleFormatter.format(intent?.extras)}"
        }
    }
    /**
     * Optional: it is null when absent and is passed unchanged to page-view tracking.
     */
    private val jobApplicationId by lazy { intent?.extras?.get("jobApplication") as? String }
    private val numberOfDocuments by lazy {
        // The count travels as a String, matching the parameter type of trackPageView.
        val value = intent?.extras?.get("numberOfDocuments") as? String
        requireNotNull(value) {
            "Value for key 'numberOfDocuments' was null. Key present: '${intent?.extras?.containsKey("numberOfDocuments")}'. " +
                "Intent: $intent, intent extras: ${BundleFormatter.format(intent?.extras)}"
        }
    }
    /**
     * Optional: it is null when absent and is handed to tracking as is.
     */
    private val trackingInfo by lazy { intent?.extras?.get("trackingInfo") as? RecommendationTracking }

    /**
     * Built lazily through the factory from DependencyLocator; scoped to this activity, the same
     * instance survives configuration changes.
     */
    private val sharedViewModel: ApplyCompleteSharedViewModel by lazy {
        ViewModelProvider(this, DependencyLocator.get(ViewModelFactory::class.java)).get(ApplyCompleteSharedViewModel::class.java)
    }
    private val intentUtil: SCIntentUtil by EagerDelegateProvider(SCIntentUtil::class.java)

    /**
     * Evaluated on every access, and each access returns a fresh ArrayList built from the local
     * repository.
     */
    private val recommendedListings: ArrayList<RecommendedListing>
        get() = sharedViewModel.getRecommendedListings()

    /**
     * The keys here must match the ones the lazy extras read; "listing" and "numberOfDocuments"
     * are read with requireNotNull, so they cannot be omitted.
     */
    object IntentBuilder {
        @JvmStatic
        fun createIntent(
            context: Context,
            listingModel: ListingModel,
            numberOfDocuments: String,
            jobApplicationId: String?,
            searchAndListingTrackingInfo: RecommendationTracking?
        ): Intent =
            Intent(context, ApplyCompleteActivity::class.java)
                .putExtra("listing", listingModel)
                .putExtra("numberOfDocuments", numberOfDocuments)
                .putExtra("jobApplication", jobApplicationId)
                .putExtra("trackingInfo", searchAndListingTrackingInfo)

    }

    override fun setupActionBar(actionBar: ActionBar) {
        super.setupActionBar(actionBar)
        actionBar.run {
            o(true)
            p(true)
            t(true)
            w(CommonR.string.apply_success_title)
        }
    }

    /**
     * The view model is told about the close before finishing so it launches the apply-finished
     * use case; the activity then returns RESULT_OK.
     */
    override fun onBackPressed() {
        sharedViewModel.onClose()
        close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_complete)
        // This must run before the tracking below, because that tracking reads the listing back
        // through getListing().
        sharedViewModel.setListing(listing)

        // After recreation the fragment is restored by the system, so adding it again or repeating
        // the tracking is avoided.
        if (savedInstanceState == null) {
            showFragment(
                ApplyNowSuccessRecommenderFragment.newInstance(
                    recommendedListings,
                    listing.getListingId(),
                    listing.getJobTitle(),
                    listing.getCompanyName()
                ),
                R.id.activity_apply_complete_container
            )

            // When isRelaunched() reports true, the profile sync and both tracking calls are
            // skipped.
            if (isRelaunched().not()) {
                sharedViewModel.run {
                    syncProfile()
                    trackApplyStarted(getListing())
                    trackPageView(getListing(), numberOfDocuments, jobApplicationId, trackingInfo)
                }
            }
        }

        // Observed on every creation, including recreations, so actions reach the current
        // instance.
        observeScreenActions()
    }

    private fun close() {
        // The launching intent is returned as the result data, unchanged.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun openUrl(url: String) {
        startActivity(intentUtil.createWebPageIntent(url))
    }

    private fun observeScreenActions() {
        sharedViewModel.getScreenActions().observe(this) { onScreenActionResult(it) }
    }

    /**
     * The `when` is exhaustive over the sealed ScreenAction, so a new subtype must be handled here
     * before the code compiles.
     */
    private fun onScreenActionResult(screenAction: ApplyCompleteSharedViewModel.ScreenAction) = when (screenAction) {
        is ApplyCompleteSharedViewModel.ScreenAction.OpenUrl -> openUrl(screenAction.url)
        ApplyCompleteSharedViewModel.ScreenAction.Close -> closeScreen()
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_activity_apply_complete, menu)
        // setOptionalIconsVisible is restricted MenuBuilder API, hence the lint suppression; the
        // type check skips other Menu implementations.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        menu.findItem(R.id.menu_report).run {
            // The value is fixed when the view model is built, so visibility does not change while
            // the screen is open.
            isVisible = sharedViewModel.isReportAvailable()
            setOnMenuItemClickListener(this@ApplyCompleteActivity)
        }

        return true
    }

    private fun reportContent() {
        // The result does not come back here; it arrives as a ScreenAction in
        // onScreenActionResult.
        sharedViewModel.loadReportUrl(listing)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning true marks the report click as consumed, while other ids return false so
        // default handling continues.
        return when (item.itemId) {
            R.id.menu_report -> {
                reportContent()
                true
            }
            else -> false
        }
    }
}
