/*
 * Shows the job search results list: a data-bound RecyclerView, a search toolbar and a floating
 * filters/sorting button, driven by three view models scoped to the activity. onCreate chooses the
 * criteria (an alert's stored search or the recent one), onCreateView inflates and binds the
 * layout, and onViewCreated attaches observers that turn the view models' LiveData into list,
 * shimmer, title and toolbar changes. The adapter reports item actions through the
 * ListUpdateListener callbacks, which open listings, start login or queue a save through
 * pendingListingIndex. Results from the filters, search, rating and app update screens come back
 * through onActivityResult, keyed by request code.
 */
package com.stepstone.feature.resultlist.presentation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.stepstone.base.api.CounterApi
import com.stepstone.base.common.databinding.BindingInflater as DataBinding
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.common.view.recyclerview.listener.EasyApplyAnimationExperimentConfigProvider
import com.stepstone.base.core.common.extension.toVisibility
import com.stepstone.base.core.offerlist.presentation.adapter.ListItemAdapter
import com.stepstone.base.core.ui.utils.extensions.fadeIn
import com.stepstone.base.core.ui.utils.extensions.fadeOut
import com.stepstone.base.db.SearchType
import com.stepstone.base.db.model.CriteriaTags
import com.stepstone.base.db.model.FilterValue
import com.stepstone.base.domain.interactor.SCGetSearchCriteriaForAlertUseCase
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.base.domain.model.mapper.SCListingModelMapper
import com.stepstone.base.presentation.apprating.navigator.AppRatingInstructor
import com.stepstone.base.screen.AppUpdater
import com.stepstone.base.screen.searchresult.fragment.list.component.sorting.SCSortingPopupMenu
import com.stepstone.base.screen.searchresult.fragment.list.widget.SCMoveUpwardBehavior
import com.stepstone.base.screen.searchresult.fragment.list.widget.SCResultListFloatingActionButton
import com.stepstone.base.util.dependencies.provider.ViewModelFactory as ViewModelActivityScopeFactory
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.hints.SCContextualHintsUtil
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.feature.resultlist.domain.interactor.SearchParamsUseCase
import com.stepstone.feature.resultlist.view.SearchToolbarComponent
import app.contracts.FeatureResolver
import databinding.FragmentJobSearchResultBinding
import easyapply.EasyApplyAnimator
import app.features.FeatureFlag
import hints.ContextualHintsListener
import injection.ScopedInjector
import navigation.FiltersIntentFactory
import app.callbacks.ListUpdateListener
import listitem.AttractorPlacement
import listitem.ListItem
import app.models.AlertCriteria
import app.models.AutoSuggestModel
import app.models.Listing
import app.repository.AuthSessionStore
import app.repository.FeatureToggles
import resources.R
import app.listing.ListingRouter
import sorting.ListingContext
import app.analytics.ScreenCallback
import screen.ScreenCallbacks
import kotlin.properties.Delegates
import toothpick.ktp.delegate.inject
import java.util.HashMap
import java.util.ArrayList

/**
 * Registered as the adapter's listener in initDependencies. The range and list callbacks below do
 * not edit the list: they open listings, start login, cancel the search or save an offer for the
 * item at the reported position.
 */
class JobSearchResultFragment : SCFragment(), ListUpdateListener {

    companion object {

        /**
         * The entry point is stored under "entryPoint", the same key onCreate reads back.
         */
        fun newInstance(entryPoint: SCSearchResultsScreenEntryPoint) = JobSearchResultFragment().apply {
            arguments = Bundle().apply {
                putParcelable("entryPoint", entryPoint)
            }
        }
    }

    override fun getLayoutResId(): Int =
        R.layout.fragment_job_search_result

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException, so only view-phase code uses it.
     */
    lateinit var binding: FragmentJobSearchResultBinding

    private val jobSearchResultNavigator: JobSearchResultNavigator by inject()
    private val listingModelMapper: SCListingModelMapper by inject()

    /**
     * Lazy and scoped to the activity, so the first access needs an attached activity, and the
     * instance is shared with anything else in the same activity that asks for this type.
     */
    private val jobSearchResultViewModel by lazy {
        ViewModelProvider(requireActivity(), ScopedInjector.get(ViewModelActivityScopeFactory::class.java, requireActivity()))[JobSearchResultViewModel::class.java]
    }

    private val searchToolbarViewModel by lazy {
        ViewModelProvider(requireActivity(), ScopedInjector.getInstance(ViewModelFactory::class.java))[SearchToolbarViewModel::class.java]
    }

    private val filtersButtonViewModel by lazy {
        ViewModelProvider(requireActivity(), ScopedInjector.getInstance(ViewModelFactory::class.java))[FiltersButtonViewModel::class.java]
    }

    /**
     * Found in initDependencies and may stay null. Every listing-opening callback that goes
     * through it returns early when it is null.
     */
    private var listener: ListingRouter? = null

    /**
     * These four lateinit fields are set in onCreateView, except entryPoint, which onCreate sets.
     */
    private lateinit var filtersButton: SCResultListFloatingActionButton
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var searchToolbar: SearchToolbarComponent
    private lateinit var entryPoint: SCSearchResultsScreenEntryPoint

    /**
     * Created on first use in onCreateView and kept for the fragment's lifetime, so the same
     * adapter is rebound when the view is recreated.
     */
    private val listAdapter by lazy { ListItemAdapter(requireContext()) }
    private val deviceConfigurationRepository: FeatureToggles by inject()
    private val appRatingInstructor: AppRatingInstructor by inject()
    private val notificationUtil: SCNotificationUtil by inject()
    private val sessionRepository: AuthSessionStore by inject()
    private val easyApplyAnimationExperimentConfigProvider: EasyApplyAnimationExperimentConfigProvider by inject()
    private val contextualHintsUtil: SCContextualHintsUtil by inject()
    private val filtersIntentFactory: FiltersIntentFactory by inject()
    private val featureResolver: FeatureResolver by inject()
    private val appUpdater: AppUpdater by inject()
    private val getSearchCriteriaForAlertUseCase: SCGetSearchCriteriaForAlertUseCase by inject()
    private val searchParamsUseCase: SearchParamsUseCase by inject()

    // Reloads the list when the login state changes after it was first known
    private var isUserLoggedIn by Delegates.observable<Boolean?>(null) { _, oldValue, newValue ->
        if (newValue != oldValue && oldValue != null) {
            // For example, null to true on the first resume only records the state, while a later
            // true to false resets the search and redraws every row.
            jobSearchResultViewModel.resetSearch()
            notifyDataChanged()
        }
    }
    /**
     * Copied from screenState.isFullyLoaded on LIST_LOADED and cleared on RUNNING, IDLE and the
     * empty state. Only isLastItemVisible reads it.
     */
    private var hasMoreResults = false
    private var loginPromptShown = false
    /**
     * Position of the offer whose save was requested in onRangeMoved. notifyPendingItem reads it,
     * and nothing clears it, so a later rating result saves the same position again.
     */
    private var pendingListingIndex: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to PlainSearch when the fragment was created without newInstance arguments.
        // This lateinit must be set here before isZenteTo or onBindFragment read it.
        entryPoint = arguments?.getParcelable("entryPoint") ?: SCSearchResultsScreenEntryPoint.PlainSearch
        // Opened for an alert (its id and SearchType.ALERT in the parent's arguments), the list
        // runs the alert's stored search instead of the recent one.
        val alert = parentFragment?.arguments?.run { AlertCriteria.create(get("searchId"), get("searchType") as? SearchType) }
        // When no alert criteria come out of the parent's arguments, the list starts from the
        // recent search.
        if (alert != null) {
            // The criteria arrive through the updateCriteria callback. The use case is disposed in
            // onDestroy, pairing the two lifecycle calls.
            getSearchCriteriaForAlertUseCase.execute(alert, searchParamsUseCase::updateCriteria)
        } else {
            jobSearchResultViewModel.applyRecentSearchCriteria()
        }
    }

    override fun onDestroy() {
        getSearchCriteriaForAlertUseCase.dispose()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated through the data binding helper with this fragment, so the binding variables
        // below can be set before the root is returned.
        binding = DataBinding.inflate(
            this,
            inflater,
            container,
            getLayoutResId(),
        )

        binding.apply {
            listAdapter = this@JobSearchResultFragment.listAdapter
            // Using the view's lifecycle means bound LiveData stops updating when the view is
            // destroyed, even though the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = jobSearchResultViewModel
            itemDecoration = this@JobSearchResultFragment.listAdapter.itemDecoration
        }

        filtersButton = binding.filtersButton
        // The cast requires the layout's RecyclerView to use a LinearLayoutManager; any other
        // manager throws here. isLastItemVisible depends on this reference.
        layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        searchToolbar = binding.searchToolbar

        // The same flag also gates the update-flow result handling in onActivityResult.
        if (featureResolver.isEnabled(FeatureFlag.ENABLE_APP_UPDATES_SUGGESTIONS)) {
            appUpdater.checkForUpdate(requireActivity(), binding.root)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs first so the router and the adapter callback exist before the observers below push
        // items into the list.
        initDependencies()
        applyEasyApplyAnimation()
        setupFiltersButton()
        setupLinkClick()
        setupSearchToolbar()
        observeLoadingState()
        observeTitle()
        observeSaveState()
        observeListViewState()
        observeViewState()
        observeRadius()
    }

    /**
     * The four request codes (70, 59, 29, 58) are distinct, so any single result matches at most
     * one branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (isAppUpdateRequest(requestCode) && featureResolver.isEnabled(FeatureFlag.ENABLE_APP_UPDATES_SUGGESTIONS)) {
            appUpdater.onUpdateFlowResult(requestCode, resultCode, requireActivity(), binding.root)
        }

        if (isRatingRequest(requestCode, resultCode)) {
            notifyPendingItem()
        }

        if (hasFiltersSelected(requestCode, data)) {
            applyFiltersResult(data)
        }

        // The search screen returned with request code 58 and result code -1. No data resets the
        // list to the recent search with filters cleared; otherwise the chosen suggestion is
        // applied.
        if (isSearchResultRequest(requestCode, resultCode)) {
            if (data == null) {
                resetResults()
            } else {
                handleAutoSuggestResult(data)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, and each run adds one single-use layout listener.
        setupContentWidth()
    }

    override fun onResume() {
        super.onResume()

        // Read on every resume. The observable delegate acts only when the value differs from a
        // known earlier value.
        isUserLoggedIn = sessionRepository.isLoggedIn()
        triggerSearchIfNeeded()
    }

    override fun onPause() {
        super.onPause()

        // Always stops orientation updates, while onResume starts device-roll observation only
        // under the toolbar conditions.
        jobSearchResultViewModel.stopOrientationUpdates()
    }

    override fun onRefresh() {
        jobSearchResultViewModel.refreshSearch()
    }

    override fun onRangeRemoved(startPosition: Int, itemCount: Int) {
        // Without a router, nothing is opened or tracked, including the close event below.
        if (listener == null) return

        listAdapter.getOfferAt(startPosition)?.let { listAttractor ->
            val listing = listingModelMapper.map(listAttractor.listing)
            // Opens the item's listing with the removed callback, then marks it as seen.
            listener?.openListing(listing, ScreenCallbacks.removed())
            trackListingClick(listing)
        }
        jobSearchResultViewModel.trackResultListClose()
    }

    override fun onRangeChanged(startPosition: Int, itemCount: Int) {
        if (listener == null) return

        listAdapter.getOfferAt(startPosition)?.let { listAttractor ->
            listAttractor.listing?.let { offer ->
                val listing = listingModelMapper.map(offer)
                // The sort context is always RELEVANCE_DESCENDING, and itemCount goes in as the
                // tracking position. For example, a report of (4, 2) for a user-recommendation
                // item yields userRecommendation(2).
                listener?.openListingFromContext(
                    ListingContext.RELEVANCE_DESCENDING,
                    listing,
                    createTrackingParams(
                        startPosition = itemCount,
                        isUserRecommendation = listAdapter.getOfferAt(startPosition)?.placement == AttractorPlacement.USER_RECOMMENDATION,
                        listingSection = offer.section
                    )
                )

                trackListingClick(listing)
            }
        }

        // A separate impression is recorded only for user-recommendation items. It also uses
        // itemCount as the position and is skipped when the router is null.
        listAdapter.getOfferAt(startPosition)?.let { listAttractor ->
            if (listAttractor.placement == AttractorPlacement.USER_RECOMMENDATION) {
                jobSearchResultViewModel.trackListingImpression(listAttractor.listing.id, itemCount)
            }
        }
    }

    /**
     * Sends the user to social login from the results banner and records the banner click.
     */
    override fun onScrollEnd() {
        loginPromptShown = true
        jobSearchResultNavigator.navigateToLogin(
            this,
            SCLoginFlowEntryPoint.LoginWithSocialButtons.ResultsListAttractorBanner
        )

        jobSearchResultViewModel.trackStaticBannerClick()
    }

    /**
     * Unlike the other callbacks, this one does not need the router: it navigates by listing id
     * through the navigator.
     */
    override fun onRangeUpdated(startPosition: Int, itemCount: Int) {
        listAdapter.getOfferAt(startPosition)?.let { listAttractor ->
            loginPromptShown = true
            jobSearchResultNavigator.navigateToListing(this, listAttractor.listing.id)

            jobSearchResultViewModel.trackOfferType(listAttractor)
            trackListingClick(listingModelMapper.map(listAttractor.listing))
        }
    }

    /**
     * Opens the listing with the complete-application entry point. The recommendation click is
     * tracked even when no offer exists at that position, as long as a router exists.
     */
    override fun onRangeInserted(startPosition: Int, itemCount: Int) {
        if (listener == null) return

        listAdapter.getOfferAt(startPosition)?.let { listAttractor ->
            listAttractor.listing?.let { offer ->
                val listing = listingModelMapper.map(offer)
                listener?.openListingWithEntryPoint(
                    listing,
                    createTrackingParams(
                        startPosition = itemCount,
                        isUserRecommendation = listAdapter.getOfferAt(startPosition)?.placement == AttractorPlacement.USER_RECOMMENDATION,
                        listingSection = offer.section
                    ),
                    SCListingScreenEntryPoint.ResultListCallToAction.CompleteApplication
                )
            }
        }

        jobSearchResultViewModel.trackRecommendationClick()
    }

    /**
     * Records the list open, then shows the login wall with the salary header and subheader
     * strings.
     */
    override fun onDataReset() {
        jobSearchResultViewModel.trackResultListOpen()
        val entryPoint = SCLoginFlowEntryPoint.LoginWithSocialButtons.ShowSalaryFromResultList(
            R.string.login_wall_salary_header,
            R.string.login_wall_salary_subheader
        )
        jobSearchResultNavigator.navigateToLogin(
            this,
            entryPoint
        )
    }

    override fun onListCleared() {
        jobSearchResultNavigator.navigateOnSearchCancel(this)
        jobSearchResultViewModel.trackSearchCancel()
    }

    /**
     * Only fromPosition is used. With an active session the offer is saved at once; otherwise
     * login-for-saving starts, and the stored index stays for a later notifyPendingItem.
     */
    override fun onRangeMoved(fromPosition: Int, toPosition: Int) {
        pendingListingIndex = fromPosition
        if (jobSearchResultViewModel.isSessionActive()) {
            notifyPendingItem()
        } else {
            jobSearchResultNavigator.navigateToLoginForSaving(this)
        }
    }

    /**
     * Uses the entryPoint read in onCreate.
     */
    override fun trackPageView() {
        jobSearchResultViewModel.trackEntryPoint(entryPoint)
    }

    private fun initDependencies() {
        // The result may be null. In that case the listing-opening callbacks do nothing.
        listener = fragmentUtil.findListener(this, ListingRouter::class.java)
        listAdapter.listener = this
    }

    private fun setupFiltersButton() {
        // The value is an integer view mode despite the name. Mode 3 is treated as hidden here and
        // in isFiltersButtonVisible.
        val sortingHintVisible = filtersButtonViewModel.getViewMode()

        filtersButton.setMode(sortingHintVisible)
        // In mode 3 the button only gets its mode: no move-upward behavior, filters count or click
        // listeners are attached.
        if (sortingHintVisible == 3) {
            return
        }

        attachMoveUpwardBehavior()
        if (filtersButtonViewModel.isFiltersCountEnabled()) {
            // The selected-filters count is observed only when the filters count feature is on,
            // tied to the view lifecycle.
            filtersButtonViewModel.selectedFiltersCount.observe(viewLifecycleOwner) { selectedFiltersCount ->
                filtersButton.setSelectedFiltersCount(selectedFiltersCount)
            }
        }
        filtersButton.setOnFiltersClickListener {
            openFiltersScreen()
        }
        filtersButton.setOnSortingClickListener {
            showSortingMenu(view = it)
        }
    }

    /**
     * A tap on the toolbar itself opens the general search. The what and where taps first notify
     * the view model, then open a search prefilled with the current criteria.
     */
    private fun setupSearchToolbar() = with(searchToolbar) {
        setOnClickListener { openSearchScreen() }
        setOnWhatClickListener {
            searchToolbarViewModel.onWhatClicked()
            openWhatSearch()
        }
        setOnWhereClickListener {
            searchToolbarViewModel.onWhereClicked()
            openWhereSearch()
        }
        if (searchToolbarViewModel.shouldHighlight()) {
            highlight()
        }
    }

    private fun triggerSearchIfNeeded() {
        // Device-roll observation starts only with the new search bar while the toolbar is
        // highlighted. Its values reach the toolbar through observeRadius.
        if (searchToolbarViewModel.isNewSearchBarEnabled() && searchToolbarViewModel.shouldHighlight()) {
            jobSearchResultViewModel.observeDeviceRoll()
        }
    }

    private fun observeViewState() {
        // One-off events: criteria changes navigate, the other events show a prompt, a snackbar or
        // a dialog, and ShowRetry is ignored.
        jobSearchResultViewModel.viewEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is JobSearchResultViewModel.SearchEvent.CriteriaChanged -> {
                    jobSearchResultNavigator.navigateToCriteria(
                        this,
                        event.criteriaId
                    )
                }

                JobSearchResultViewModel.SearchEvent.ShowAppRatingPrompt -> showAppRatingPrompt()
                JobSearchResultViewModel.SearchEvent.ShowError -> showRegistrationFailed()
                JobSearchResultViewModel.SearchEvent.ShowAlertLimitReached -> jobSearchResultNavigator.showAlertLimitDialog()
                JobSearchResultViewModel.SearchEvent.ShowRetry -> Unit
            }
        }
    }

    private fun observeListViewState() {
        jobSearchResultViewModel.screenState.observe(viewLifecycleOwner) { screenState ->
            when (screenState.searchStatus) {
                JobSearchResultViewModel.SearchStatus.LIST_LOADED -> {
                    showRecyclerView()
                    // Items go in first, then hasMoreResults is updated, then the button
                    // visibility and sorting hint are refreshed.
                    submitListings(screenState.searchResults, screenState.isFullyLoaded)
                    hasMoreResults = screenState.isFullyLoaded
                    updateFiltersButtonVisibility()
                }

                // No connection, a general error and zero results all lead to the same empty
                // state: list hidden and cleared, button hidden.
                JobSearchResultViewModel.SearchStatus.NO_CONNECTION,
                JobSearchResultViewModel.SearchStatus.GENERAL_ERROR,
                JobSearchResultViewModel.SearchStatus.ZERO_RESULTS -> showEmptyState()

                JobSearchResultViewModel.SearchStatus.RUNNING -> {
                    // Uses the same condition as showShimmer's, so with the new search bar and an
                    // active recent search the shimmer replaces the list while loading.
                    if (searchToolbarViewModel.isNewSearchBarEnabled() && jobSearchResultViewModel.isRecentSearchActive()) {
                        hideRecyclerView()
                    }
                    hasMoreResults = false
                }

                // The idle state rewinds the list to its first row.
                JobSearchResultViewModel.SearchStatus.IDLE -> {
                    hasMoreResults = false
                    scrollToTop()
                }

                else -> Unit
            }
        }
    }

    private fun observeSaveState() {
        // Only non-null criteria are forwarded to the router, and nothing happens while the router
        // is null.
        jobSearchResultViewModel.searchCriteria.observe(viewLifecycleOwner) {
            if (it != null) {
                listener?.openSearchCriteria(it)
            }
        }
    }

    private fun observeLoadingState() {
        // true shows the loading indicator and false hides it; showShimmer and hideShimmer pick
        // the shimmer or the activity's progress bar.
        jobSearchResultViewModel.running.observe(viewLifecycleOwner) {
            if (it) {
                showShimmer()
            } else {
                hideShimmer()
            }
        }
    }

    private fun observeTitle() {
        jobSearchResultViewModel.displayableCriteria.observe(viewLifecycleOwner) {
            // The action bar may be absent, in which case the title update is skipped. Title and
            // subtitle come from the criteria's what and where.
            scActivity.supportActionBar?.apply {
                title = it.what
                subtitle = it.where
            }
        }
    }

    private fun observeRadius() {
        jobSearchResultViewModel.deviceRoll.observe(viewLifecycleOwner) { radius ->
            searchToolbar.applyDeviceRoll(radius)
        }
    }

    private fun setupLinkClick() {
        // Records the link click before opening the search screen.
        binding.linkView.setOnClickListener {
            jobSearchResultViewModel.trackLinkClick()
            jobSearchResultNavigator.navigateToSearch(this)
        }
    }

    private fun setupContentWidth() {
        // When the toggle is active, the content keeps its full width.
        if (deviceConfigurationRepository.isActive()) {
            return
        }

        // After the first layout, the container is capped at sc_content_max_width. For example,
        // with a 1200px container and an 840px cap the width becomes 840, while a 600px container
        // is left alone.
        val width = resources.getDimensionPixelSize(R.dimen.sc_content_max_width)
        val container = requireActivity().findViewById<LinearLayout>(R.id.fragment_job_search_result_container)
        container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // The listener removes itself first, so the width check runs exactly once per
                // registration.
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (container.width > width) {
                    container.layoutParams = container.layoutParams.apply { this.width = width }
                }
            }
        })
    }

    private fun applyEasyApplyAnimation() {
        if (easyApplyAnimationExperimentConfigProvider.isEnabled()) {
            // The animator is attached only when the experiment config enables it.
            EasyApplyAnimator(binding.recyclerView).start()
        }
    }

    /**
     * The popup is anchored to the tapped view and marks the button's current sort option once
     * shown. A selection is routed to applySortingOption.
     */
    private fun showSortingMenu(view: View) = SCSortingPopupMenu(requireContext()).apply {
        anchorView = view
        bindFiltersButton(filtersButton)
        onSortingOptionSelected = ::applySortingOption
        show()
        setSelectedOption(filtersButton.currentSortingOption)
    }

    private fun applySortingOption(sortingOption: ListingContext) {
        // The option is stored on the button first, because getCurrentSortingOption reads it back
        // in the next call.
        filtersButton.currentSortingOption = sortingOption
        jobSearchResultViewModel.setSearchSource("MobileAppSortBar")
        filtersButtonViewModel.onCriteriaSelected(getCurrentSortingOption())
        scrollToTop()
    }

    private fun handleAutoSuggestResult(data: Intent) {
        // The suggestion and component type are both needed. The radius is null when the extra is
        // absent, and getIntExtra's -1 applies only if the extra is present but not an int.
        val autoComplete = data.getSerializableExtra("autoSuggestItem") as AutoSuggestModel?
        val componentType: SCAutoCompleteType? = data.getParcelableExtra("componentType")
        val section = if (data.hasExtra("autoSuggestRadius")) data.getIntExtra("autoSuggestRadius", -1) else null

        if (componentType != null && autoComplete != null) {
            jobSearchResultViewModel.setSearchSource("MobileAppSearchBarResultList")
            searchToolbarViewModel.onAutoSuggestSelected(
                componentType,
                autoComplete,
                section
            )
        }
    }

    private fun openSearchScreen() {
        jobSearchResultNavigator.navigateToSearch(this)
    }

    /**
     * Opens the "what" search prefilled with the current criteria's what.
     */
    private fun openWhatSearch() =
        jobSearchResultNavigator.navigateToWhatSearch(this, scActivity, jobSearchResultViewModel.getCurrentSearchCriteria().what)

    /**
     * Opens the "where" search prefilled with the current where, wrapped in an AutoSuggestModel.
     */
    private fun openWhereSearch() =
        jobSearchResultNavigator.navigateToWhereSearch(
            this,
            scActivity,
            AutoSuggestModel(jobSearchResultViewModel.getCurrentSearchCriteria().where)
        )

    private fun openFiltersScreen() {
        val selectedFiltersMapper =
            filtersButtonViewModel.getFiltersMapperKey()
        val selectedFilters =
            filtersButtonViewModel.selectedFilters.value
        val criteria = CounterApi(jobSearchResultViewModel.getCurrentSearchCriteria())

        // Until selectedFilters holds a value, a tap does nothing. The filters screen starts with
        // request code 29, which hasFiltersSelected matches on return.
        if (selectedFilters != null) {
            startActivityForResult(
                filtersIntentFactory.createFiltersIntentWithLocation(
                    selectedFiltersMapper,
                    selectedFilters,
                    criteria
                ), 29
            )
        }
    }

    private fun hideShimmer() {
        // With the new search bar the inline shimmer is used; otherwise the activity's main
        // progress bar is.
        if (searchToolbarViewModel.isNewSearchBarEnabled()) {
            binding.shimmerInclude.shimmerLoaderLayout.visibility = View.GONE
        } else {
            scActivity.hideMainProgressBar()
        }
    }

    private fun showShimmer() {
        if (searchToolbarViewModel.isNewSearchBarEnabled()) {
            // The shimmer appears only for an active recent search, matching where the RUNNING
            // state hides the list.
            if (jobSearchResultViewModel.isRecentSearchActive()) {
                binding.shimmerInclude.shimmerLoaderLayout.visibility = View.VISIBLE
            }
        } else {
            scActivity.showMainProgressBar()
        }
    }

    private fun submitListings(listings: List<ListItem>, fullyLoaded: Boolean) {
        listAdapter.updateItems(listings, fullyLoaded)
    }

    private fun trackListingClick(listing: Listing) {
        jobSearchResultViewModel.markListingAsSeen(listing)
    }

    /**
     * Checks run in order and the first match wins. A "recommended" section under the ZenteTo
     * entry point therefore yields zenteTo, and a user recommendation beats both.
     */
    private fun createTrackingParams(
        startPosition: Int,
        isUserRecommendation: Boolean,
        listingSection: String?,
    ): ScreenCallback {
        return when {
            isUserRecommendation -> ScreenCallbacks.userRecommendation(startPosition)
            isZenteTo() -> ScreenCallbacks.zenteTo()
            isRecommended(listingSection) -> ScreenCallbacks.recommended()
            isRegionalExtended(listingSection) -> ScreenCallbacks.regionalExtended()
            else -> ScreenCallbacks.listing()
        }
    }

    private fun updateFiltersButtonVisibility() {
        // The hint needs the filters count feature and the view model's permission. It waits for
        // the button's next layout so the anchor is measured, and tapping it opens the filters
        // screen.
        val shouldShowSortingHint = filtersButtonViewModel.isFiltersCountEnabled()
        if (shouldShowSortingHint && filtersButtonViewModel.shouldShowSortingHint()) {
            filtersButton.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    filtersButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    contextualHintsUtil.showHint(scActivity, filtersButton.filtersContainer, SortingListener())
                }
            })
        }

        // Visibility follows the view mode, so mode 3 keeps the button hidden after each load.
        filtersButton.visibility = isFiltersButtonVisible().toVisibility()
    }

    private fun attachMoveUpwardBehavior() {
        (filtersButton.layoutParams as CoordinatorLayout.LayoutParams).apply {
            // The behavior receives isLastItemVisible as a lambda, so it reads the current scroll
            // position each time it evaluates.
            behavior = SCMoveUpwardBehavior(scActivity, filtersButton) { isLastItemVisible() }
            filtersButton.requestLayout()
        }
    }

    /**
     * For example, with 20 items, last visible position 19 and hasMoreResults true, this returns
     * true; at position 18 it returns false.
     */
    private fun isLastItemVisible() =
        layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1 && hasMoreResults

    private fun isFiltersButtonVisible() = filtersButtonViewModel.getViewMode() != 3

    private fun hideFiltersButton() {
        filtersButton.visibility = View.GONE
    }

    private fun showRecyclerView() {
        if (searchToolbarViewModel.isNewSearchBarEnabled()) {
            binding.recyclerView.fadeIn()
        } else {
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Hides and empties the list, hides the button and clears hasMoreResults, so the move-upward
     * behavior sees no last item.
     */
    private fun showEmptyState() {
        hideRecyclerView()
        clearListings()
        hideFiltersButton()
        hasMoreResults = false
    }

    private fun hideRecyclerView() {
        if (searchToolbarViewModel.isNewSearchBarEnabled()) {
            // The new search bar fades the list out with a 150L duration instead of hiding it at
            // once.
            binding.recyclerView.fadeOut(150L)
        } else {
            binding.recyclerView.visibility = View.GONE
        }
    }

    private fun clearListings() {
        // An empty list is submitted as fully loaded.
        listAdapter.updateItems(emptyList(), true)
    }

    private fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Only a hint click acts: it opens the filters screen. Shown and dismissed events are ignored.
     */
    private inner class SortingListener : ContextualHintsListener {

        override fun onHintClicked() {
            openFiltersScreen()
        }

        override fun onHintShown() {
            // ignore
        }

        override fun onHintDismissed() {
            // ignore
        }
    }

    /**
     * Returns silently when no save is pending or no listing exists at the stored position, for
     * example after the list has changed. The ZenteTo flag goes along with the save.
     */
    private fun notifyPendingItem() {
        val listingIndex = pendingListingIndex ?: return
        val offer = listAdapter.getOfferAt(listingIndex)?.listing ?: return
        jobSearchResultViewModel.onSaveOfferClicked(offer, listingIndex, isZenteTo())
    }

    /**
     * Rebinds every row, used after the login state changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun notifyDataChanged() {
        listAdapter.notifyDataSetChanged()
    }

    private fun showAppRatingPrompt() {
        appRatingInstructor.requestAppRating()
    }

    /**
     * Shown as a long snackbar when the view model emits ShowError.
     */
    private fun showRegistrationFailed() =
        notificationUtil.showNotification(getString(R.string.registration_notification_failed), Snackbar.LENGTH_LONG)

    private fun applyFiltersResult(data: Intent?) {
        // Anything other than a HashMap under "filtersSelected" is ignored. The map is cast
        // unchecked to criteria tags mapped to filter value lists, and the list scrolls to the top
        // once the filters are applied.
        val appliedFilters = data?.extras?.getSerializable("filtersSelected") as? HashMap<*, *>

        appliedFilters?.let {
            @Suppress("UNCHECKED_CAST")
            filtersButtonViewModel.applyFilters(it as HashMap<CriteriaTags, ArrayList<FilterValue>>) {
                onFiltersApplied()
            }
        }
    }

    private fun onFiltersApplied() {
        scrollToTop()
    }

    /**
     * Empties the screen first, then restores the recent search criteria and clears the selected
     * filters.
     */
    private fun resetResults() {
        showEmptyState()
        jobSearchResultViewModel.applyRecentSearchCriteria()
        filtersButtonViewModel.resetFilters()
    }

    private fun getCurrentSortingOption(): ListingContext = filtersButton.currentSortingOption

    /**
     * Section strings come from the listing's section field. They pick the tracking callback in
     * createTrackingParams, after the user-recommendation and ZenteTo checks.
     */
    private fun isRegionalExtended(listingSection: String?) = listingSection == "regionalExtended"

    private fun isRecommended(listingSection: String?) = listingSection == "recommended"

    private fun isZenteTo(): Boolean = entryPoint == SCSearchResultsScreenEntryPoint.ZenteTo

    private fun isAppUpdateRequest(requestCode: Int): Boolean =
        requestCode == 70

    private fun isRatingRequest(requestCode: Int, resultCode: Int): Boolean =
        requestCode == 59 && resultCode == 1004

    /**
     * A search screen result counts only with result code -1. Other result codes for request 58
     * are ignored.
     */
    private fun isSearchResultRequest(requestCode: Int, resultCode: Int): Boolean =
        requestCode == 58 && resultCode == -1

    /**
     * A filters result needs request code 29 and a "filtersSelected" extra. The !! follows the
     * null check on extras in the same expression.
     */
    private fun hasFiltersSelected(requestCode: Int, data: Intent?): Boolean =
        requestCode == 29 && data != null && data.extras != null && data.extras!!.containsKey(
            "filtersSelected"
        )

}
