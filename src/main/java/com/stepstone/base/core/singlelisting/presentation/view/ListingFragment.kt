/*
 * Hosts a single job listing screen and acts as the view side of a presenter contract.
 * onViewCreated wires views, the host container, the presenter and a ListingDisplayStrategy, then
 * asks the presenter to load the listing. The presenter calls back through the contract methods,
 * and most of them forward to the display strategy, which draws sections, salary, web content and
 * loading or error states. The loaded Listing is kept in screenState, and work that needs it is
 * routed through runWhenAvailable. Recommendations, with their saved state and scroll reactions,
 * go to a constructor-injected delegate, while the apply-now bottom sheet handles applying.
 */
package com.stepstone.base.core.singlelisting.presentation.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.activity.ActivityCallbacks
import com.amar.library.ui.StickyScrollView
import com.stepstone.base.app.ApplicationApkRelatedNamingProvider
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.component.star.SaveClickListener
import com.stepstone.base.common.entrypoint.SCScreenEntryPoint
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.common.intentfactory.SCCompanyHubIntentFactory
import com.stepstone.base.core.common.extension.toDebugString as toLogString
import com.stepstone.base.core.singlelisting.presentation.ListingFragmentContract
import com.stepstone.base.core.singlelisting.presentation.navigator.ListingFragmentNavigator
import com.stepstone.base.core.singlelisting.presentation.view.displaystategy.ListingDisplayStrategy
import com.stepstone.base.core.singlelisting.presentation.view.displaystategy.ListingDisplayStrategyFactory
import com.stepstone.base.core.singlelisting.presentation.view.displaystategy.ListingHostView
import com.stepstone.base.core.singlelisting.presentation.view.displaystategy.ListingSection
import com.stepstone.base.core.singlelisting.presentation.view.displaystategy.ListingViewFactory
import com.stepstone.base.core.singlelisting.presentation.view.displaystategy.SectionClickListener
import com.stepstone.base.core.singlelisting.presentation.view.recommendations.ListingDetailsRecommendationsViewDelegateImpl
import com.stepstone.base.core.singlelisting.presentation.view.widget.applynow.BottomApplyNowComponent
import com.stepstone.base.core.singlelisting.presentation.view.widget.webview.javascript.SCApplicationIntentsJavascriptInterface
import com.stepstone.base.core.ui.utils.webview.webclient.SCWebViewFullyLoadedHandler
import app.repository.AppConfig as SCConfigRepository
import app.contracts.FeatureResolver as SCFeatureResolver
import com.stepstone.base.util.ActivityHost
import com.stepstone.base.util.hints.SCContextualHintsUtil
import com.stepstone.base.util.message.NotificationMessage
import app.navigation.CompanyHubUrlHandler
import callbacks.ListingScreenCallbacks as ListingContainer
import javascript.WebInterface
import com.stepstone.base.screen.listing.component.listingheader.LocationClickListener
import listener.PrimaryActionListener
import app.models.ContactDetails
import app.models.JobOffer
import app.models.Listing
import model.ListingIdentifier
import app.models.ListingLoadedOneTimeTrackingInfo
import app.models.SalaryDetails
import recommendation.ListingDetailsRecommendationsDelegate
import resources.R
import app.analytics.ScreenCallback
import state.BehaviorState
import toothpick.InjectConstructor
import toothpick.ktp.delegate.inject
import webpage.WebPageLoadingListener
import webpage.WebPageTracker
import webview.WebViewDisplayStrategy

/**
 * The recommendations delegate comes in through the constructor, while the other collaborators
 * below are obtained through Toothpick property delegates.
 */
@InjectConstructor
class ListingFragment(
    private val recommendationsDelegate: ListingDetailsRecommendationsViewDelegateImpl
) : SCFragment(),
    ActivityCallbacks,
    NestedScrollView.OnScrollChangeListener,
    ListingFragmentContract.View,
    LocationClickListener,
    SaveClickListener,
    PrimaryActionListener,
    ListingDetailsRecommendationsDelegate {

    private val companyHubIntentFactory: SCCompanyHubIntentFactory by inject()
    private val webViewLoadedHandler: SCWebViewFullyLoadedHandler by inject()
    private val configRepository: SCConfigRepository by inject()
    private val featureResolver: SCFeatureResolver by inject()
    private val applicationApkRelatedNamingProvider: ApplicationApkRelatedNamingProvider by inject()
    private val contextualHintsUtil: SCContextualHintsUtil by inject()
    private val listingFragmentNavigator: ListingFragmentNavigator by inject()
    private val presenter: ListingFragmentContract.Presenter by inject()
    private val improvedSalaryInfoExperiment: ImprovedSalaryInfoExperiment by inject()

    /**
     * Set in resolveContainer during onViewCreated; getScActivity, scrolling and opening listings
     * all read it, so none of them may run before the view is created.
     */
    private lateinit var container: ListingContainer

    /**
     * Replaced by a new instance on every setupDisplayStrategy call, so listeners must be set
     * again after each rebuild, as bindListing does.
     */
    private lateinit var listingDisplayStrategy: ListingDisplayStrategy

    private lateinit var applyNowBottomSheetComponent: BottomApplyNowComponent

    private lateinit var scrollView: StickyScrollView

    /**
     * Set in onCreate when the orientation changed since the activity last recorded it;
     * refreshListing reads it once and resets it.
     */
    private var hasPendingScrollRestore: Boolean = false

    /**
     * Latest vertical scroll position, written by onScrollChange and set back to 0 for each new
     * view.
     */
    private var scrollOffset: Int = 0

    /**
     * Read from the arguments in onViewCreated and passed to the presenter and the apply-now
     * sheet.
     */
    private var entryPoint: SCScreenEntryPoint? = null

    /**
     * Location from the last save click, kept so reloadLocation can act on it again; while null,
     * reloadLocation does nothing.
     */
    private var location: String? = null

    /**
     * Holds the currently loaded listing; set in onListingLoaded and cleared in onDestroyView.
     */
    override val screenState: BehaviorState<Listing> = BehaviorState()

    // Required argument; fails with a descriptive message when it is missing.
    val listingServerId: String by lazy {
        // A value of another type becomes null through the safe cast and fails the same way as a
        // missing key; lazy means the result is cached after the first read.
        val value = arguments?.get("listingServerId") as? String
        requireNotNull(value) {
            "Value for key 'listingServerId' was null. Key present: '${arguments?.containsKey("listingServerId")}'. Arguments: ${arguments.toLogString()}"
        }
    }

    /**
     * Optional: a missing key or a value of another type gives null.
     */
    private val recommendationsOptions: ScreenCallback? by lazy {
        arguments?.get("recommendations_options") as? ScreenCallback
    }

    // Required argument; fails with a descriptive message when it is missing.
    private val shouldApplyAutomatically: Boolean by lazy {
        // false is a valid value; only a missing key or a non-Boolean value fails.
        val value = arguments?.get("shouldApplyAutomaticallyIfPossible") as? Boolean
        requireNotNull(value) {
            "Value for key 'shouldApplyAutomaticallyIfPossible' was null. Key present: '${arguments?.containsKey("shouldApplyAutomaticallyIfPossible")}'. Arguments: ${arguments.toLogString()}"
        }
    }

    override fun getLayoutResId(): Int =
        R.layout.fragment_listing

    /**
     * Order matters: views are found before anything touches the sheet or scroll view, the entry
     * point is read before the presenter gets it, and the container is resolved before the display
     * strategy builds a WebInterface that needs getScActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews()
        readEntryPoint()
        resolveContainer()
        bindPresenter()
        resetScrollOffset()
        // After onDestroyView cleared screenState this is null, so the first strategy is built
        // without a listing and rebuilt once one is bound.
        setupDisplayStrategy(screenState.get())
        subscribeToListing()
        presenter.loadListing()
        recommendationsDelegate.bind(savedInstanceState, view, presenter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists and casts the activity to SCActivity, so hosting this
        // fragment in another activity type throws ClassCastException.
        updateScrollRestore()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The delegate writes its state into the bundle before the superclass saves its own.
        recommendationsDelegate.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // The presenter's visibility callback and load tracking need the listing, so they go
        // through screenState; resume and refresh below run either way.
        screenState.runWhenAvailable {
            resumePresenter()
            refreshListing()
        }
        presenter.resume()
        presenter.refresh()
    }

    override fun onDestroyView() {
        // The presenter is detached first, so nothing it calls during teardown reaches this view;
        // clearing screenState keeps the next view from starting with a stale listing.
        presenter.detachView()
        setLoading(false)
        screenState.clear()
        super.onDestroyView()
    }

    /**
     * The recommendations delegate and the apply-now sheet update before the presenter sees the
     * result, and the display strategy is redrawn last.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        forwardActivityResult(requestCode, resultCode)
        applyNowBottomSheetComponent.refresh()
        presenter.onActivityResult(requestCode, resultCode)
        refreshDisplayStrategy()
    }

    @SuppressLint("CheckResult")
    override fun showApplyNow(listing: Listing) {
        // The sheet is bound to this fragment, the listing, the optional recommendation options,
        // the entry point and the container before it is shown.
        applyNowBottomSheetComponent.bind(
            this,
            listing,
            recommendationsOptions,
            entryPoint,
            container
        )
        applyNowBottomSheetComponent.show()
    }

    override fun setApplyNowEnabled(enabled: Boolean) {
        applyNowBottomSheetComponent.setApplyNowEnabled(enabled)
    }

    /**
     * The display strategy is rebuilt for this listing first, because the factory takes the
     * listing as input, and the listeners are then attached to the new instance.
     */
    override fun bindListing(listing: Listing) {
        setupDisplayStrategy(listing)
        listingDisplayStrategy.bind(listing)
        listingDisplayStrategy.setLocationListener(this)
        listingDisplayStrategy.setSaveListener(this)
    }

    override fun onListingLoaded(listing: Listing) {
        bindListing(listing)
        // Int.MAX_VALUE lifts any section limit so every section is shown.
        listingDisplayStrategy.setSectionLimit(Int.MAX_VALUE)
        scrollView.setOnScrollChangeListener(this)
        // The predicted salary view becomes the sticky header of the scroll view.
        scrollView.setHeaderView(R.id.predicted_salary)
        // screenState is set before the container is told, so deferred work waiting on the listing
        // can run.
        screenState.set(listing)
        showInContainer(listing)
    }

    /**
     * Empties recommendations so none stay visible next to the error state.
     */
    override fun showError() {
        refreshDisplayStrategy()
        listingDisplayStrategy.showError()
        listingDisplayStrategy.hideLoading()
        recommendationsDelegate.updateRecommendations(emptyList())
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        scrollOffset = scrollY
        // Fraction of the view height scrolled, e.g. scrollY 300 with measuredHeight 1200 gives
        // 0.25; with a height of 0 the float division gives Infinity, or NaN at scrollY 0.
        val scale = scrollY.toFloat() / scrollView.measuredHeight
        container.onPageScrolled(scrollY, scale)
        recommendationsDelegate.onScrolled(scrollView, scrollY)
    }

    override fun onSaveClick(location: String) {
        this.location = location
        // For a restricted user a prompt opens first; otherwise the stored location is opened at
        // once.
        if (presenter.isRestricted()) {
            listingFragmentNavigator.openLocationPrompt(this)
        } else {
            reloadLocation()
        }
    }

    /** Shows the ad's location in a maps app, when one is installed. */
    override fun onLocationClick() {
        // Returns without doing anything when no listing is loaded or it has no location.
        val location = screenState.get()?.location ?: return
        // The location goes into the query of a geo URI after encoding, e.g. "Main St 1" becomes
        // "Main%20St%201".
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location)))
        // resolveActivity gives null when no app handles the intent, so the screen then stays put
        // instead of throwing ActivityNotFoundException.
        intent.resolveActivity(requireContext().packageManager)?.let { startActivity(intent) }
    }

    override fun reloadLocation() {
        location?.let { presenter.openLocation(it, getScActivity()) }
    }

    override fun notifySalaryRange() {
        val minSalary = screenState.get()?.minSalary
        val maxSalary = screenState.get()?.maxSalary

        // Both bounds are required; a listing with only one of them shows no salary range.
        if (minSalary == null || maxSalary == null) {
            return
        }
        listingFragmentNavigator.showSalaryRange(minSalary.toDouble(), maxSalary.toDouble())
    }

    override fun onPrimaryActionClick() {
        presenter.onPrimaryActionClicked()
        // Request code 55 is used, so the result comes back through onActivityResult.
        listingFragmentNavigator.navigateForResult(ACTIVITY_RESULT_NOTIFY_ME)
    }

    override fun openListing(listingLocalId: String, listingServerId: String) {
        container.openListing(
            ListingIdentifier(
                listingLocalId,
                listingServerId
            )
        )
    }

    override fun clearListing() {
        listingDisplayStrategy.clear()
    }

    override fun showListing(listing: Listing) {
        listingDisplayStrategy.showDetails(listing.details)
        // The apply-now action is hidden for restricted users.
        listingDisplayStrategy.setApplyNowVisible(!presenter.isRestricted())
    }

    override fun updateListing(listing: Listing) {
        listingDisplayStrategy.bind(listing)
    }

    fun forwardActivityResult(requestCode: Int, resultCode: Int) {
        recommendationsDelegate.onActivityResult(requestCode, resultCode)
    }

    override fun finishActivity() {
        getScActivity()?.finish()
    }

    override fun scheduleApplyNow() {
        // post queues the apply on the sheet view's message queue so it runs after the current
        // pass, and it applies only if the sheet is still enabled then.
        applyNowBottomSheetComponent.post { applyNowIfEnabled() }
    }

    override fun showSalary(salaryDetails: SalaryDetails) {
        listingDisplayStrategy.updateSalary(salaryDetails)
    }

    override fun applySalaryDetails(salaryDetails: SalaryDetails, useAlternate: Boolean) {
        listingDisplayStrategy.showSalaryDetails(salaryDetails, useAlternate, this)
    }

    override fun showMessage(message: Int) {
        getScActivity()?.showMessage(NotificationMessage(message))
    }

    override fun onRecruiterContact(recruiterContact: ContactDetails) {
        listingDisplayStrategy.showRecruiterContact(recruiterContact, object : SectionClickListener {
            override fun onSectionClick(section: ListingSection) {
                presenter.onSectionClicked(section)
            }
        })
    }

    override fun loadWebPage(content: String, webPageLoadingListener: WebPageLoadingListener?) {
        // it.companyId!! throws NullPointerException when the loaded listing has no company id.
        screenState.runWhenAvailable {
            listingDisplayStrategy.showWebContent(
                content,
                webPageLoadingListener,
                webViewLoadedHandler,
                CompanyHubUrlHandler(
                    requireContext(),
                    companyHubIntentFactory,
                    it.companyId!!
                )
            )
        }
    }

    override fun clearEntryPoint() {
        entryPoint = null
        // The argument is removed too, so readEntryPoint on a recreated view does not read it
        // again.
        requireArguments().remove("entryPoint")
    }

    override fun attachBottomSheet() {
        applyNowBottomSheetComponent.showContextualHint(requireActivity(), contextualHintsUtil)
    }

    override fun setLoading(show: Boolean) {
        when (show) {
            true -> listingDisplayStrategy.showLoading()
            false -> listingDisplayStrategy.hideLoading()
        }
    }

    /**
     * Reading this before the display strategy exists throws UninitializedPropertyAccessException.
     */
    override val savedState: Bundle
        get() = listingDisplayStrategy.saveState()

    override fun onRecommendationsLoaded(recommendations: List<JobOffer>) =
        recommendationsDelegate.updateRecommendations(recommendations)

    override fun refreshOptionsMenu() {
        getScActivity()?.invalidateOptionsMenu()
    }

    /**
     * Gives null when the container's activity is not an SCActivity.
     */
    override fun getScActivity(): SCActivity? = container.getActivity() as? SCActivity

    private fun subscribeToListing() {
        listingDisplayStrategy.setSectionLimit(Int.MAX_VALUE)
        screenState.runWhenAvailable { listing -> bindListing(listing) }
    }

    private fun bindPresenter() {
        presenter.attachView(this)
        presenter.initialize(
            shouldApplyAutomatically,
            entryPoint,
            listingServerId,
            recommendationsOptions
        )
    }

    /**
     * Builds a new display strategy but keeps any existing web view strategy, so the page tracker
     * and JavaScript bridge survive rebuilds; only the first call creates them.
     */
    private fun setupDisplayStrategy(listing: Listing?) {
        val webViewDisplayStrategy = if (::listingDisplayStrategy.isInitialized) {
            listingDisplayStrategy.webViewDisplayStrategy
        } else {
            WebViewDisplayStrategy(
                WebPageTracker(),
                SCApplicationIntentsJavascriptInterface(
                    createWebInterface()
                )
            )
        }

        listingDisplayStrategy = ListingDisplayStrategyFactory(
            ListingViewFactory(layoutInflater),
            ListingHostView(view as? ViewGroup ?: throw IllegalArgumentException("Must be not-null ViewGroup")),
            configRepository,
            featureResolver,
            listing,
            webViewDisplayStrategy,
            applicationApkRelatedNamingProvider,
            improvedSalaryInfoExperiment
        ).create()
        listingDisplayStrategy.setActivityHost(fragmentUtil.findListener(this, ActivityHost::class.java))
    }

    private fun findViews() {
        applyNowBottomSheetComponent = requireView().findViewById(R.id.sc_listing_fragment_bottom_sheet_view)
        scrollView = requireView().findViewById(R.id.scroll_view)
    }

    private fun readEntryPoint() {
        // Null when the key is absent; a value of another type throws ClassCastException because
        // the cast is not safe.
        entryPoint = arguments?.get("entryPoint") as SCScreenEntryPoint?
    }

    private fun resolveContainer() {
        // requireNotNull throws IllegalArgumentException when no ListingContainer is found.
        container = requireNotNull(fragmentUtil.findListener(this, ListingContainer::class.java))
    }

    private fun showInContainer(listing: Listing) {
        container.onListingLoaded(listing)
    }

    /**
     * getScActivity()!! requires a resolved container with an SCActivity; JavaScript events from
     * the page go to the presenter with their name and data.
     */
    private fun createWebInterface(): WebInterface = WebInterface(getScActivity()!!, listingServerId) { name, data ->
        presenter.onJavascriptEvent(name, data)
    }

    private fun resumePresenter() {
        presenter.onListingVisible()
    }

    private fun trackListingLoaded(listingLoadedOneTimeTrackingInfo: ListingLoadedOneTimeTrackingInfo, useAlternate: Boolean) {
        presenter.trackListingLoaded(
            useAlternate,
            listingLoadedOneTimeTrackingInfo.isResultOfMakingSearch,
            listingLoadedOneTimeTrackingInfo.deepLinkUrl,
            listingLoadedOneTimeTrackingInfo.searchAndListingTrackingInfo,
            listingLoadedOneTimeTrackingInfo.appEntranceSource
        )
    }

    /**
     * Tracks the listing load each time the screen resumes with a listing, comparing the strategy
     * with the presenter's view state to choose the alternate flag.
     */
    private fun refreshListing() {
        // Skips one refresh after the fragment was recreated from a different state.
        if (hasPendingScrollRestore) {
            hasPendingScrollRestore = false
            return
        }
        screenState.runWhenAvailable { listing ->
            trackListingLoaded(
                container.createDetailsModel(listing),
                listingDisplayStrategy.matches(presenter.viewState())
            )
        }
    }

    private fun resetScrollOffset() {
        scrollOffset = 0
    }

    private fun refreshDisplayStrategy() {
        listingDisplayStrategy.refresh()
    }

    private fun updateScrollRestore() {
        val storedId = (requireActivity() as SCActivity).lastKnownOrientation
        // 0 counts as no stored orientation; for example a stored portrait (1) against a current
        // landscape (2) sets the flag, while equal values clear it.
        hasPendingScrollRestore = storedId != 0 && resources.configuration.orientation != storedId
    }

    private fun applyNowIfEnabled() {
        if (applyNowBottomSheetComponent.isEnabled) {
            applyNowBottomSheetComponent.performApply()
        }
    }

    companion object {
        /**
         * Request code used by onPrimaryActionClick for the navigation started there.
         */
        private const val ACTIVITY_RESULT_NOTIFY_ME = 55
    }
}
