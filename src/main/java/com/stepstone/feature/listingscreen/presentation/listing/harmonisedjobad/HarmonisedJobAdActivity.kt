/*
 * Shows one job ad as a Compose screen and carries out the navigation and messages that its view
 * model asks for. onCreate reads the ad id and listing details from the intent, asks the view
 * model to load the ad, subscribes to its events and then sets the content. The composable reads
 * the view model's jobAdState and loggedIn flows and passes every user action back to the view
 * model, so the activity only acts on the events it receives. Back presses from the system and
 * from the toolbar both go through viewModel.goBack, and the screen closes when a CloseScreen
 * event arrives.
 */
package com.stepstone.feature.listingscreen.presentation.listing.harmonisedjobad

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import com.stepstone.apply.model.ApplyWebConfig
import com.stepstone.base.common.activity.web.HarmonizedExternalLinkActivity
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.core.singlelisting.harmonisedapply.HarmonisedApplyActivity
import com.stepstone.base.core.singlelisting.utils.GoogleMapsUtil
import com.stepstone.base.presentation.apprating.navigator.AppRatingInstructor
import com.stepstone.base.screen.search.component.SCShowChangeCountryDialogFactory
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.feature.listingscreen.R
import com.stepstone.feature.listingscreen.presentation.listing.harmonisedjobad.HarmonisedJobAdViewModel.HarmonisedJobAdEvent
import dagger.hilt.android.AndroidEntryPoint
import locator.DependencyLocator
import extras.formatBundle
import extras.requireStringExtra
import jobad.JobAdContent
import listing.ListingDetails
import login.LoginFlowNavigator
import up.LocalJobAdDependencies

@AndroidEntryPoint
class HarmonisedJobAdActivity : Hilt_HarmonisedJobAdActivity() {

    /**
     * Read on first access; if the extra is absent or not a ListingDetails, requireNotNull throws
     * IllegalArgumentException whose message says whether the key existed and dumps the extras, so
     * a wrong-typed value can be told apart from a missing one.
     */
    private val listingActivityExtrasModel: ListingDetails by lazy {
        val key = "listingActivityExtrasModel"
        requireNotNull(intent?.extras?.get(key) as? ListingDetails) {
            "Value for key '$key' was null. Key present: '${intent?.extras?.containsKey(key)}'. " +
                "Intent: $intent, intent extras: ${formatBundle(intent?.extras)}"
        }
    }
    /**
     * Assigned in onCreate before setContent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var jobAdId: String
    /**
     * Optional: an absent or wrong-typed extra gives null, which is handed to loadJobAd unchanged.
     */
    private val entryPoint: SCListingScreenEntryPoint? by lazy {
        intent?.extras?.get("entryPoint") as? SCListingScreenEntryPoint
    }
    private val loginFlowNavigator: LoginFlowNavigator by lazy {
        DependencyLocator.get(LoginFlowNavigator::class.java)
    }
    private val appRatingInstructor: AppRatingInstructor by lazy {
        DependencyLocator.get(AppRatingInstructor::class.java)
    }
    private val changeCountryDialogFactory: SCShowChangeCountryDialogFactory by lazy {
        DependencyLocator.get(SCShowChangeCountryDialogFactory::class.java)
    }

    /**
     * ViewModelProvider scopes the instance to this activity, so the same view model and its state
     * outlive configuration changes.
     */
    private val viewModel: HarmonisedJobAdViewModel by lazy {
        ViewModelProvider(
            this,
            DependencyLocator.get(ViewModelFactory::class.java)
        )[HarmonisedJobAdViewModel::class.java]
    }

    private val googleMapsUtil: GoogleMapsUtil by lazy { DependencyLocator.get(GoogleMapsUtil::class.java) }

    /**
     * Enabled from construction, so it takes every back press; it does not finish the activity
     * itself but leaves that to the view model.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackNavigation()
        }
    }

    /**
     * Registered as a field initialiser because registerForActivityResult must be called before
     * the activity starts. Any result code other than 1004 finishes this screen; 1004 keeps it
     * open.
     */
    private val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != 1004) {
                finish()
            }
        }

    @Composable
    private fun HarmonisedJobAdScreen(
        viewModel: HarmonisedJobAdViewModel,
        jobAdId: String,
        onExternalLinkClickAction: (Uri) -> Unit
    ) {
        // collectAsState recomposes the screen on each new emission of either flow.
        val harmonisedJobContentState by viewModel.jobAdState.collectAsState()
        val isLoggedIn: Boolean by viewModel.loggedIn.collectAsState()
        // Until the loaded state carries its own id, the intent id is used, e.g. a null state
        // gives the listingServerId value.
        val shouldUseExistingJobAdId = harmonisedJobContentState?.harmonisedJobAdId ?: jobAdId
        // With no state yet, the apply button is shown.
        val isApplyButtonAvailable = harmonisedJobContentState?.isApplyEnabled ?: true

        // Exposes the view model's dependencies to everything inside JobAdContent through the
        // composition local.
        CompositionLocalProvider(LocalJobAdDependencies provides viewModel.jobAdDependencies) {
            JobAdContent().Content(
                title = getString(com.stepstone.base.R.string.sc_tracking_state_job_details_default),
                jobAdId = shouldUseExistingJobAdId,
                showTopBar = true,
                showSaveButton = true,
                showShareButton = true,
                isLoggedIn = isLoggedIn,
                showApplyButton = isApplyButtonAvailable,
                onRecommendationClick = { jobAdData -> viewModel.onRecommendationClicked(jobAdData) },
                onBackClick = ::handleBackNavigation,
                onSaveClick = { jobAdData -> viewModel.onJobAdSaved(jobAdData) },
                onApplyClick = { jobAdData -> viewModel.onApplyClicked(jobAdData) },
                onJobAdLoaded = { jobAdData -> viewModel.onJobAdLoaded(jobAdData) },
                onJobAdOpened = { viewModel.onJobAdOpened(it) },
                onOpenExternalLink = { uri -> onExternalLinkClickAction(uri) },
                onRetry = { viewModel.resetApplyRequested() }
            )
        }
    }

    /**
     * Passes the five values under fixed extra keys and starts without animation; startActivity
     * returns no result, unlike the login wall.
     */
    private fun launchHarmonisedApply(
        applyId: String,
        harmonisedApplyId: String,
        listingPerformance: String,
        applyOpenType: Int,
        applyWebConfig: ApplyWebConfig
    ) {
        val intent = Intent(this, HarmonisedApplyActivity::class.java).apply {
            putExtra("applyId", applyId)
            putExtra("harmonisedApplyId", harmonisedApplyId)
            putExtra("listingPerformance", listingPerformance)
            putExtra("applyOpenType", applyOpenType)
            putExtra("applyWebConfig", applyWebConfig)
        }.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    private fun launchLoginWall() {
        val intent = loginFlowNavigator.loginWallIntent(
            SCLoginFlowEntryPoint.LoginWithSocialButtons.LoginWallFromHarmonisedJobAd
        )
        // Goes through intentLauncher so the login result decides whether this screen finishes.
        intentLauncher.launch(intent)
    }

    private fun observeScreenActions() {
        // LiveData observation is bound to this activity's lifecycle: events reach the handler
        // only while it is started, and the observer is removed on destroy.
        viewModel.events.observe(this) { action ->
            when (action) {
                is HarmonisedJobAdEvent.ShowCountry -> showJobNotFoundDialog(action.country)
                HarmonisedJobAdEvent.ShowError -> showErrorToast()
                is HarmonisedJobAdEvent.ShowLoading -> launchLoginWall()
                HarmonisedJobAdEvent.CloseScreen -> finish()
                is HarmonisedJobAdEvent.OpenHarmonisedApply -> launchHarmonisedApply(
                    action.jobAdId,
                    action.harmonisedJobAdId,
                    action.jobAdPerformance,
                    action.applyOpenType,
                    action.applyWebConfig
                )
                HarmonisedJobAdEvent.ShowAlertCreated -> launchAppRating()
                is HarmonisedJobAdEvent.OpenApply -> {}
            }
        }
    }

    private fun openExternalLinkInWebView(link: Uri) {
        // Map links go to an external app, anything else opens in the in-app web view
        val intent = if (googleMapsUtil.canHandle(link)) {
            Intent(Intent.ACTION_VIEW, link)
        } else {
            Intent(
                this,
                HarmonizedExternalLinkActivity::class.java
            ).apply {
                // The link goes in as a Uri extra, and the page title is always the listing
                // toolbar string, whatever the link.
                putExtra("url", link)
                putExtra(
                    "pageTitle",
                    resources.getString(R.string.listing_toolbar_title)
                )
            }.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        startActivity(intent)
    }

    private fun launchAppRating() {
        appRatingInstructor.show(this)
    }

    private fun showErrorToast() {
        Toast.makeText(this, R.string.generic_alert_something_wrong_try_again, Toast.LENGTH_LONG).show()
    }

    /**
     * The factory builds the dialog from the country and the job-not-found title; the activity
     * only shows it.
     */
    private fun showJobNotFoundDialog(country: String) {
        changeCountryDialogFactory.create(
            this,
            country,
            R.string.listing_dialog_job_not_found_title
        ).show()
    }

    private fun handleBackNavigation() {
        viewModel.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this lifecycle owner, so the callback is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        jobAdId = intent.requireStringExtra("listingServerId")
        viewModel.loadJobAd(
            jobAdId = jobAdId,
            listingDetails = listingActivityExtrasModel,
            entryPoint = entryPoint,
            shouldLogJoPageViewed = (savedInstanceState == null)
        )

        // Subscribes before the content is set, so events emitted during loading are observed once
        // the activity starts.
        observeScreenActions()

        // Passes the id read above; the composable falls back to it until the state supplies its
        // own.
        setContent {
            HarmonisedJobAdScreen(
                viewModel = this.viewModel,
                jobAdId = jobAdId,
                onExternalLinkClickAction = ::openExternalLinkInWebView
            )
        }
    }
}
