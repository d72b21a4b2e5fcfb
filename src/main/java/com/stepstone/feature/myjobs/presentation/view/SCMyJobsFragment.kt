/*
 * Shows the user's saved, applied and viewed job lists in one tabbed screen, with pull-to-refresh,
 * an empty state for each tab, a banner that offers login, and a login wall. The fragment is the
 * view of an MVP contract: onViewReady attaches it to the injected presenter, and the presenter
 * sends lists back through showSavedJobs, showAppliedJobs and showViewedJobs, which fill the
 * adapter and the screen configuration. Selecting a tab sets its empty state and may start a load.
 * The tab listener is attached only between onResume and onPause. The wasRestored flag and
 * isRestoredState stop the first load after a view-state restore.
 */
package com.stepstone.feature.myjobs.presentation.view

import adapters.RecommendationsAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.R
import callbacks.ScreenListener
import com.google.android.material.tabs.TabLayout
import com.stepstone.base.common.component.SCEmptyListViewComponent
import com.stepstone.base.common.component.actionbanner.SCActionBannerLayoutComponent
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.common.entrypoint.factory.SavedJobsLoginEntryPointFactory
import com.stepstone.base.common.fragment.ToolbarFragment
import com.stepstone.base.common.view.recyclerview.SCRecyclerView
import com.stepstone.base.core.assistedlogin.presentation.loginwall.JobsLoginWallFragment
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.SpacingItemDecoration
import com.stepstone.base.db.SearchType
import com.stepstone.base.screen.search.activity.util.SCSelectedHomeTabDelegate
import com.stepstone.base.util.SCLayoutConfigurationUtil
import com.stepstone.feature.myjobs.presentation.SCMyJobsContract
import com.stepstone.feature.myjobs.presentation.navigation.SCSavedJobsNavigator
import com.stepstone.feature.myjobs.presentation.view.component.MyJobsTabLayout
import com.stepstone.feature.myjobs.presentation.view.screenconfiguration.SCSavedJobsScreenConfigurationFactory
import databinding.FragmentMyJobsBinding
import app.models.JobOffer
import app.models.Listing
import app.models.ListingInfo
import app.models.ListingLoadedOneTimeTrackingInfo
import mvp.BasePresenter
import mvp.BaseView
import app.analytics.ScreenCallback
import screen.ScreenCallbacks
import tabs.MyJobsTab
import toothpick.ktp.delegate.inject
import app.callbacks.ListUpdateListener

class SCMyJobsFragment : ToolbarFragment<BasePresenter<BaseView>>(),
    SCMyJobsContract.View,
    SCActionBannerLayoutComponent.OnActionClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    ScreenListener,
    ListUpdateListener,
    TabLayout.OnTabSelectedListener {

    /**
     * Injected through Toothpick delegates, so these fields resolve only once the fragment has
     * been injected and must not be read before that.
     */
    val presenter: SCMyJobsContract.Presenter by inject()
    val navigator: SCSavedJobsNavigator by inject()
    private val layoutConfigurationUtil: SCLayoutConfigurationUtil by inject()
    private val savedJobsScreenConfigurationFactory: SCSavedJobsScreenConfigurationFactory by inject()
    private val savedJobsLoginEntryPointFactory: SavedJobsLoginEntryPointFactory by inject()

    /**
     * Reads the value that create put in the arguments; the safe cast yields null when the
     * argument is missing or is not a String.
     */
    private val appEntranceSource by lazy { arguments?.get(APP_ENTRANCE_SOURCE_ARG) as? String }

    /**
     * Lazy, so the configuration is built with this fragment on first access; listing, state and
     * layout calls go through it.
     */
    private val screenConfiguration by lazy {
        savedJobsScreenConfigurationFactory.create(this)
    }

    private lateinit var binding: FragmentMyJobsBinding

    private lateinit var recyclerView: SCRecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var emptyListViewComponent: SCEmptyListViewComponent
    private lateinit var actionBannerLayoutComponent: SCActionBannerLayoutComponent
    private lateinit var myJobsTabLayout: MyJobsTabLayout
    private lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: RecommendationsAdapter

    /**
     * True when onViewStateRestored received a bundle; loadIfNeeded uses it to skip one load and
     * then clears it.
     */
    private var wasRestored: Boolean = false
    /**
     * Position of the last item sent to presenter.onListingClicked; after a matching login result
     * on the viewed tab, onActivityResult replays that click.
     */
    private var pendingPosition: Int? = null
    private var searchTabDelegate: SCSelectedHomeTabDelegate? = null

    /**
     * The banner hides as soon as the list starts dragging or settling; returning to idle does not
     * show it again.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE && actionBannerLayoutComponent.isActionBannerVisible) {
                hideActionBanner()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // no-op
        }
    }

    private val menuItemId = R.string.bottom_navigation_tab_my_jobs

    /**
     * Maps the selected tab to its screen callback for tracking. When no tab is selected,
     * TabLayout reports -1 and this returns null.
     */
    private val selectedJobsFilter: ScreenCallback?
        get() {
            return when (myJobsTabLayout.selectedTabPosition) {
                MyJobsTab.SAVED_JOBS.ordinal -> ScreenCallbacks.savedJobsScreen()
                MyJobsTab.APPLIED_JOBS.ordinal -> ScreenCallbacks.appliedJobsScreen()
                MyJobsTab.VIEWED_JOBS.ordinal -> ScreenCallbacks.viewedJobsScreen()
                else -> null
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyJobsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Caches the bound child views so later callbacks can use them. Any code that touches these
     * lateinit fields must run after this method.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = binding.myJobsListInclude.myJobsRecyclerView
        refreshLayout = binding.myJobsListInclude.myJobsSwipeLayout
        emptyListViewComponent = binding.myJobsListInclude.myJobsEmptyListView
        actionBannerLayoutComponent = binding.myJobsActionBannerLayout
        myJobsTabLayout = binding.myJobsToolbarInclude.myJobsTabLayout
    }

    /**
     * Wires the list and listeners, then attaches the presenter before any load request so the
     * presenter has a view to report to.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        adapter = RecommendationsAdapter(requireActivity())
        adapter.setListener(this)
        layoutManager = LinearLayoutManager(scActivity)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.emptyView = emptyListViewComponent
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addItemDecoration(SpacingItemDecoration(recyclerView.context))
        // A null animator turns off item change animations; items are replaced in place.
        recyclerView.itemAnimator = null
        refreshLayout.setOnRefreshListener(this)
        // Starts hidden; the recycler's emptyView handling and onTabUnselected control it after
        // this.
        emptyListViewComponent.visibility = View.GONE
        actionBannerLayoutComponent.setOnActionClickListener(this)
        presenter.attachView(this)

        // On a restored state the presenter is not asked to reload, and the configuration restores
        // from the bundle instead.
        if (!isRestoredState) {
            presenter.loadSavedJobs()
            presenter.loadAppliedJobs()
        }
        screenConfiguration.restoreState(savedInstanceState)
        presenter.onReady()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        wasRestored = savedInstanceState != null
    }

    /**
     * The configuration handles the result first. Only one request/result pair counts as a login
     * here, and only on the viewed tab does it replay the click stored in pendingPosition.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        screenConfiguration.handleActivityResult(requestCode, resultCode, data)

        if (isLoginResult(requestCode, resultCode) && presenter.getSelectedTab() == MyJobsTab.VIEWED_JOBS) {
            pendingPosition?.let {
                onRangeMoved(it, 0)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the home tab delegate; any other host fails fast with
        // IllegalArgumentException.
        if (context !is SCSelectedHomeTabDelegate) {
            throw IllegalArgumentException("Parent Activity must implement SCSelectedHomeTabDelegate. Parent: $context")
        }
        searchTabDelegate = context
    }

    override fun onResume() {
        super.onResume()
        myJobsTabLayout.addOnTabSelectedListener(this)
        // The tab selected before the listener was added (the first one, or the restored one) gets its empty state here.
        val restored = wasRestored
        onTabSelected(myJobsTabLayout.getTabAt(myJobsTabLayout.selectedTabPosition))
        wasRestored = restored

        // Runs after the tab handling so the restored flag is consumed here. refreshSelectedTab
        // then asks the presenter to refresh whatever is visible.
        loadIfNeeded()
        refreshSelectedTab()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        screenConfiguration.saveState(outState)
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener keeps programmatic tab changes while paused from running
        // onTabSelected; onResume replays the current tab.
        myJobsTabLayout.removeOnTabSelectedListener(this)
    }

    private fun isLoginResult(requestCode: Int, resultCode: Int): Boolean {
        return requestCode == 59 &&
                resultCode == 1004
    }

    private fun refreshSelectedTab() {
        loadWhenVisible()
        presenter.refreshData()
    }

    private fun loadWhenVisible() {
        // userVisibleHint gates this, so a fragment that is not visible never calls
        // presenter.loadVisible.
        if (!userVisibleHint) {
            return
        }
        presenter.loadVisible()
    }

    /**
     * Each tab helper tells the presenter which tab is active and then sets the empty state. The
     * banner message set after showEmptyState replaces the one showEmptyState wrote.
     */
    private fun showAppliedJobsEmptyState() {
        presenter.onAppliedTab()
        showEmptyState(R.drawable.ic_save_not_selected_72dp, R.string.myjobs_no_applications_title, getString(R.string.myjobs_no_applications_description))
        actionBannerLayoutComponent.setMessage(R.string.myjobs_applications_banner_header)
    }

    private fun showSavedJobsEmptyState() {
        presenter.onSavedTab()
        showEmptyState(R.drawable.ic_save_not_selected_72dp, R.string.myjobs_no_saved_jobs_title, getString(R.string.myjobs_no_saved_jobs_description))
        actionBannerLayoutComponent.setMessage(R.string.myjobs_saved_banner_header)
    }

    private fun showViewedJobsEmptyState() {
        presenter.onViewedTab()
        showEmptyState(R.drawable.ic_save_not_selected_72dp, R.string.myjobs_no_viewed_title, getString(R.string.myjobs_no_viewed_description))
        // The viewed tab has no login banner, so it is hidden instead of given a tab message.
        hideActionBanner()
    }

    private fun createLoginWallFragment(): JobsLoginWallFragment {
        return JobsLoginWallFragment.newInstance(
            R.drawable.saved_jobs_illustration,
            R.string.my_jobs_saved_login_wall_header,
            R.string.my_jobs_saved_login_wall_subheader,
            savedJobsLoginEntryPointFactory
        )
    }

    private fun updateJobs(jobs: List<JobOffer>, selectedListingId: String) {
        // Only the job list is filled; the adapter's two other item lists are always passed empty
        // here.
        adapter.updateItems(jobs, emptyList(), emptyList())
        screenConfiguration.onListingsLoaded(jobs, selectedListingId)
    }

    private fun loadIfNeeded() {
        // Loads only when visible and neither the fragment nor the view was restored; for example,
        // a fresh visible tab loads with the entrance source, while a restored one skips.
        if (userVisibleHint && !isRestoredState && !wasRestored) {
            presenter.loadJobs(appEntranceSource)
        }

        // skip only the first load after the view state was restored
        if (wasRestored) {
            wasRestored = false
        }
    }

    /**
     * Sets the shared empty view; the banner message is always set to the applications header, and
     * callers may overwrite it.
     */
    private fun showEmptyState(@DrawableRes image: Int, @StringRes message: Int, details: String) {
        emptyListViewComponent.setImage(image)
        emptyListViewComponent.setMessage(message)
        emptyListViewComponent.setDetails(details)
        actionBannerLayoutComponent.setMessage(R.string.myjobs_applications_banner_header)
    }

    /**
     * Adds the login wall as a child fragment. A successful login is passed to the presenter
     * through a method reference.
     */
    override fun showLoginWall() {
        addChildFragment(createLoginWallFragment().apply {
            setLoginCallback(presenter::onSavedJobsSuccessfulLogin)
        }, R.id.login_wall_fragment_container)
    }

    override fun hideLoginWall() {
        (childFragmentManager.findFragmentById(R.id.login_wall_fragment_container))?.let {
            childFragmentManager
                .beginTransaction()
                .remove(it)
                .commit()
        }
    }

    override fun setInfo(info: ListingInfo) {
        screenConfiguration.onListingInfo(info)
    }

    /**
     * The adapter reports item events through these range callbacks. Here a change at a position
     * is forwarded as a long click, with count passed through, and a null item is ignored.
     */
    override fun onRangeChanged(position: Int, count: Int) {
        adapter.getItem(position)?.let {
            screenConfiguration.onListingLongClicked(it, count, selectedJobsFilter)
        }
    }

    override fun showActionBanner() {
        // Uses the tab ordinal as an index into MyJobsTab values; the banner appears only for tabs
        // that require login.
        if (MyJobsTab.values()[myJobsTabLayout.selectedTabPosition].requiresLogin()) {
            emptyListViewComponent.setDetailsVisible(layoutConfigurationUtil.shouldShowDetails())
            actionBannerLayoutComponent.setActionBannerVisible(true)
        }
    }

    override fun hideActionBanner() {
        emptyListViewComponent.setDetailsVisible(true)
        actionBannerLayoutComponent.setActionBannerVisible(false)
    }

    /**
     * Starts login for the saved or applied tab; the viewed tab has no banner action.
     */
    override fun onActionClicked(position: Int) {
        when (myJobsTabLayout.selectedTabPosition) {
            MyJobsTab.SAVED_JOBS.ordinal -> navigator.startLoginForResult(this, savedJobsLoginEntryPointFactory.create(), 3)
            MyJobsTab.APPLIED_JOBS.ordinal -> navigator.startLoginForResult(this, SCLoginFlowEntryPoint.LoginWithSocialButtons.AppliedJobs, 3)
            MyJobsTab.VIEWED_JOBS.ordinal -> Unit
        }
    }

    override fun getMenuItemId(): Int? {
        return menuItemId
    }

    override fun loadInitialData() {
        presenter.start()
    }

    /**
     * A null tab or an unknown position sets no empty state, but loadIfNeeded still runs.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            MyJobsTab.SAVED_JOBS.ordinal -> showSavedJobsEmptyState()
            MyJobsTab.APPLIED_JOBS.ordinal -> showAppliedJobsEmptyState()
            MyJobsTab.VIEWED_JOBS.ordinal -> showViewedJobsEmptyState()
        }
        loadIfNeeded()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // While resumed, reselecting does nothing; otherwise the selection is replayed so the
        // empty state and load still happen.
        if (!isResumed) {
            onTabSelected(tab)
        }
    }

    /**
     * Leaving a tab clears the list and hides the empty view, and turns off pull-to-refresh until
     * setRefreshEnabled turns it back on.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        adapter.clearItems()
        adapter.notifyDataSetChanged()
        recyclerView.emptyView.visibility = View.GONE
        refreshLayout.isEnabled = false
        refreshLayout.isRefreshing = false
    }

    /**
     * The presenter is updated only for a valid tab index. Selecting the tab runs onTabSelected
     * only while the listener is attached, that is, while resumed.
     */
    fun selectTab(position: Int) {
        MyJobsTab.values().getOrNull(position)?.let {
            presenter.setSelectedTab(it)
        }
        myJobsTabLayout.getTabAt(position)?.select()
    }

    /**
     * The viewed tab has no reload path here; the refresh indicator stops only when a show call
     * hides it.
     */
    override fun onRefresh() {
        when (myJobsTabLayout.selectedTabPosition) {
            MyJobsTab.SAVED_JOBS.ordinal -> presenter.loadSavedJobs()
            MyJobsTab.APPLIED_JOBS.ordinal -> presenter.loadAppliedJobs()
            MyJobsTab.VIEWED_JOBS.ordinal -> Unit
        }
    }

    /**
     * Each show call updates the list and then stops the refresh spinner, so every load result
     * ends a pull-to-refresh.
     */
    override fun showSavedJobs(savedJobs: List<JobOffer>, currentlySelectedListingId: String) {
        updateJobs(savedJobs, currentlySelectedListingId)
        hideRefreshing()
    }

    override fun showAppliedJobs(appliedJobs: List<JobOffer>, currentlySelectedListingId: String) {
        updateJobs(appliedJobs, currentlySelectedListingId)
        hideRefreshing()
    }

    override fun showViewedJobs(viewedJobs: List<JobOffer>, currentlySelectedListingId: String) {
        updateJobs(viewedJobs, currentlySelectedListingId)
        hideRefreshing()
    }

    override fun getLayoutResId(): Int = screenConfiguration.layoutResId

    override fun getSearchType(): SearchType = screenConfiguration.searchType()
    /**
     * Copies the current items and swaps one entry. A position outside the list makes
     * MutableList.set throw IndexOutOfBoundsException.
     */
    fun replaceListing(listingListModel: JobOffer, position: Int) {
        adapter.updateItems(adapter.items.toMutableList().apply { set(position, listingListModel) })
    }

    override fun updateListing(listing: Listing, shouldInvalidateCachedLogo: Boolean) {
        screenConfiguration.onListingUpdated(listing, shouldInvalidateCachedLogo)
    }

    /**
     * Updates the listing with its cached logo invalidated, then lets the configuration react to
     * the save.
     */
    override fun onListingSaved(listing: Listing) {
        updateListing(listing, true)
        screenConfiguration.onListingSaved(listing)
    }

    override fun getListingTrackingInfo(listing: Listing): ListingLoadedOneTimeTrackingInfo = screenConfiguration.getListingTrackingInfo(listing)

    override fun getSavedState(): Any? = screenConfiguration.savedState

    /**
     * An insertion is reported to the presenter first; the configuration then gets the first
     * inserted item with the count and tab filter.
     */
    override fun onRangeInserted(positionStart: Int, itemCount: Int) {
        presenter.onListingsInserted()

        adapter.getItem(positionStart)?.let {
            screenConfiguration.onListingUpdated(it, itemCount, selectedJobsFilter)
        }
    }

    /**
     * A move reports a click on the item at fromPosition. apply runs even when getItem returns
     * null, so pendingPosition is set either way, and the item, null or not, goes to the
     * presenter.
     */
    override fun onRangeMoved(fromPosition: Int, toPosition: Int) {
        adapter.getItem(fromPosition).apply {
            pendingPosition = fromPosition
        }.let(presenter::onListingClicked)
    }

    override fun setRefreshEnabled(isEnabled: Boolean) {
        refreshLayout.isEnabled = isEnabled
    }

    override fun showListing() {
        binding.myJobsListInclude.myJobsSwipeLayout.visibility = View.VISIBLE
    }

    override fun hideListing() {
        binding.myJobsListInclude.myJobsSwipeLayout.visibility = View.GONE
    }

    override fun openListing(offer: JobOffer) {
        // The index comes from the adapter's current items; an offer not in the list gives -1.
        screenConfiguration.onListingClicked(offer, adapter.items.indexOf(offer), selectedJobsFilter)
    }

    override fun startLogin(entryPoint: SCLoginFlowEntryPoint, requestCode: Int) {
        navigator.startLoginForResult(this, entryPoint, requestCode)
    }

    override fun setPendingBadgeVisible(visible: Boolean) {
        myJobsTabLayout.setPendingJobsBadgeVisibility(visible)
    }

    private fun hideRefreshing() {
        refreshLayout.isRefreshing = false
    }

    companion object {
        private const val APP_ENTRANCE_SOURCE_ARG: String = "appEntranceSource"

        /**
         * Stores the entry source as a String argument, possibly null, for appEntranceSource to
         * read lazily.
         */
        fun create(appEntrySource: String?): SCMyJobsFragment {
            val args = Bundle()
            val fragment = SCMyJobsFragment()
            args.putString(APP_ENTRANCE_SOURCE_ARG, appEntrySource)
            fragment.arguments = args
            return fragment
        }
    }
}
