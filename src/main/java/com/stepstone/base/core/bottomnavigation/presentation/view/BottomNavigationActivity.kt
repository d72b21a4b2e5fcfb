/*
 * Hosts the app's bottom navigation: onCreate adds one menu item per shown tab, wires a nav host
 * with one graph per shown tab, then routes the launching intent to a tab. Search actions, view
 * deep links and 3D-touch launches first run app initialization, whose callback selects the tab
 * for the intent action; other actions select a tab directly, and an intent with no action
 * restores the tab saved in onSaveInstanceState. Tab positions are menu item orders, which
 * setupTabs sets to each tab's index among the shown tabs. Tab badges follow the view model's
 * badge state.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.initializer.SCApplicationInitializerProxy
import com.stepstone.base.core.bottomnavigation.presentation.view.viewmodel.BottomNavigationActivityViewModel
import com.stepstone.base.core.common.extension.lazyIntExtra
import com.stepstone.base.core.common.os.resolveColor as getThemeColor
import com.stepstone.base.core.tracking.appindexing.SCAppIndexUtil
import com.stepstone.base.screen.search.activity.util.SCSelectedHomeTabDelegate as SearchActivityContract
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.message.NotificationMessage
import app.contracts.InitializationParams
import com.stepstone.base.common.initializer.AppInitializationListener
import injection.ScopedInjector
import navigation.HomeIntentFactory
import navigation.SearchIntentFactory
import javax.inject.Inject
import com.stepstone.base.core.bottomnavigation.presentation.navhost.NavHostSetup
import resources.R
import app.search.form.ScreenTrackable

class BottomNavigationActivity : SCActivity(), SearchActivityContract, ScreenTrackable {

    override fun getScreenName(): String = "home"

    /**
     * Same factory and class as AlertsRootFragment's activity-scoped lookup, so that fragment gets
     * this instance when hosted here.
     */
    private val viewModel: BottomNavigationActivityViewModel
        by lazy { ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java)).get(BottomNavigationActivityViewModel::class.java) }

    /**
     * Int extra under "errorMessage"; 0 means there is no message to show.
     */
    private val errorMessageRes by lazyIntExtra("errorMessage")

    @Inject
    lateinit var applicationInitializerProxy: SCApplicationInitializerProxy

    @Inject
    lateinit var homeIntentFactory: HomeIntentFactory

    @Inject
    lateinit var searchIntentFactory: SearchIntentFactory

    @Inject
    lateinit var appIndexUtil: SCAppIndexUtil

    /**
     * Set once in onCreate and passed to every nav graph as the appEntrySource argument; may stay
     * null.
     */
    private var entranceSource: String? = null

    private lateinit var bottomNavView: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_bottom_navigation)
        // Must run before setupNavHost, which puts entranceSource into the graphs' arguments.
        resolveEntranceSource()
        bottomNavView = findViewById(R.id.bottomNavigationView)
        // Each tab's icon shows its own colours (no tint over them).
        bottomNavView.itemIconTintList = null
        // Menu items must exist before the nav host and intent handling, which look them up by id
        // and order.
        setupTabs()
        setupNavHost()
        showErrorMessage(savedInstanceState)
        observeViewModel()
        // Last, so the menu is built and badge state observed before any tab is selected.
        handleIntent(intent, savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // No saved state is passed, so a new intent routes only by its action and never restores a
        // saved tab.
        handleIntent(intent, null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    private fun setupNavHost() {
        // Same list and filter as setupTabs, so graph order matches menu item order.
        val navGraphs = listOf(
            BottomNavigationTab.RESULT_LIST,
            BottomNavigationTab.DISCOVER,
            BottomNavigationTab.MY_JOBS,
            BottomNavigationTab.ALERTS,
            BottomNavigationTab.MORE,
            BottomNavigationTab.PROFILE
        ).filter { it.isShown }.map { it.navGraphId }
        val params = bundleOf("appEntrySource" to entranceSource)

        NavHostSetup.setup(bottomNavView, navGraphs, supportFragmentManager, R.id.nav_host_fragment, intent, params)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the item's order, not its id; if no item matches, nothing is stored and
        // getSavedTab later reads 0.
        getMenuItemOrder(bottomNavView.selectedItemId)?.let { outState.putInt("selectedTab", it) }
        super.onSaveInstanceState(outState)
    }

    private fun showErrorMessage(savedInstanceState: Bundle?) {
        // Only on a fresh start, so a recreated activity does not show the message again.
        if (errorMessageRes != 0 && savedInstanceState == null) {
            showMessage(NotificationMessage(errorMessageRes, 0))
        }
    }

    private fun getSavedTab(savedInstanceState: Bundle) = savedInstanceState.getInt("selectedTab")

    private fun getDefaultTabIndex() = getMenuItemOrder(R.id.navigation_result_list)

    /**
     * For example, "com.stepstone.base.ALERTS" with all six tabs shown gives order 3; a hidden
     * target tab gives null.
     */
    private fun getTabIndexForAction(action: String): Int? = when (action) {
        "com.stepstone.base.PROFILE" -> getMenuItemOrder(R.id.navigation_profile)
        "com.stepstone.base.DISCOVER" -> getMenuItemOrder(R.id.navigation_discover)
        "com.stepstone.base.ALERTS" -> getMenuItemOrder(R.id.navigation_alerts)
        "com.stepstone.base.MY_JOBS" -> getMenuItemOrder(R.id.navigation_myjobs)
        else -> getDefaultTabIndex()
    }

    private fun selectTab(tabIndex: Int?) {
        if (tabIndex != null && tabIndex <= bottomNavView.menu.size()) {
            val menuItem = bottomNavView.menu.getItem(tabIndex)
            // Selecting by item id goes through the view's own item selection, as a tap would.
            bottomNavView.selectedItemId = menuItem.itemId
        }
    }

    /**
     * A null action, or one of a hidden tab, selects nothing. Unknown actions fall back to the
     * result list tab.
     */
    private fun selectTabForAction(action: String?) = selectTab(action?.run(::getTabIndexForAction))

    private fun observeViewModel() {
        viewModel.badgeState.observe(this) { state ->
            when (state) {
                is BottomNavigationActivityViewModel.BadgeState.Show -> showBadge(state.tab)
                is BottomNavigationActivityViewModel.BadgeState.Hide -> hideBadge(state.tab)
            }
        }
    }

    private fun showBadge(tab: BottomNavigationTab) {
        // Badges are keyed by the tab's containerResId, the same id addTabItem gives its menu
        // item.
        val badge = bottomNavView.getOrCreateBadge(tab.containerResId) ?: return
        badge.backgroundColor = this.getThemeColor(R.attr.brandNotificationBadgeColor)
        badge.verticalOffset = 10
        badge.isVisible = true
    }

    private fun hideBadge(tab: BottomNavigationTab) {
        // Only hides an existing badge; a tab without one gets none created.
        bottomNavView.getBadge(tab.containerResId)?.isVisible = false
    }

    /**
     * The order was set to the tab's index in addTabItem. With RESULT_LIST hidden, DISCOVER has
     * order 0. A hidden tab has no item, so null.
     */
    private fun getMenuItemOrder(navMenuId: Int) = bottomNavView.menu.findItem(navMenuId)?.order

    private fun setupTabs() {
        // The list order here fixes both menu order and the nav graph order in setupNavHost.
        listOf(
            BottomNavigationTab.RESULT_LIST,
            BottomNavigationTab.DISCOVER,
            BottomNavigationTab.MY_JOBS,
            BottomNavigationTab.ALERTS,
            BottomNavigationTab.MORE,
            BottomNavigationTab.PROFILE
        ).filter { it.isShown }
            .forEachIndexed { index, bottomNavigationTab ->
                addTabItem(index, bottomNavigationTab)
            }
        bottomNavView.invalidate()
    }

    private fun addTabItem(position: Int, tabItem: BottomNavigationTab): MenuItem {
        // The item id is containerResId and the order is position; getMenuItemOrder and the badge
        // lookups depend on both.
        return bottomNavView.menu.add(Menu.NONE, tabItem.containerResId, position, getString(tabItem.nameResId))
            .setIcon(tabItem.iconResId)
    }

    // =================================================================================================================
    // APP INITIALIZATION
    // =================================================================================================================

    inner class AppInitializationCallback : AppInitializationListener {
        /**
         * Tab selection for search and deep-link intents waits for initialization to succeed; on
         * failure this path selects no tab.
         */
        override fun onInitialized() {
            selectTabForAction(intent.action)
        }

        override fun onInitializationFailed() {
            // no-op
        }
    }

    private fun initializeApp(isFromDeepLink: Boolean) {
        val params = InitializationParams(isFromDeepLink = isFromDeepLink)
        // A new callback each call; every successful run selects the tab for the intent's action.
        applicationInitializerProxy.initialize(AppInitializationCallback(), params)
    }

    private fun handleIntent(intent: Intent?, savedInstanceState: Bundle?) {
        val action = intent?.action
        // Order matters: search actions are tested before view intents, so a search never counts
        // as a deep link, and any intent with an action skips the saved tab. For example,
        // ACTION_VIEW with data initializes as a deep link, while ACTION_VIEW without data and
        // without the 3D-touch extra falls to selectTabForAction and defaults to the result list
        // tab.
        when {
            action.isGlobalSearchAction() -> appInitializationNeeded(isDeepLink = false)

            action != null && intent != null && (intent.isViewIntent || intent.isFrom3DTouch()) -> appInitializationNeeded(isDeepLink = true)

            action != null -> selectTabForAction(action)

            // Reached only when the intent is null or has no action.
            savedInstanceState != null -> selectTab(getSavedTab(savedInstanceState))
        }
    }

    private fun appInitializationNeeded(isDeepLink: Boolean) {
        initializeApp(isDeepLink)
    }

    /**
     * Extension on a nullable String, so a null action simply compares false.
     */
    private fun String?.isGlobalSearchAction() = this == Intent.ACTION_SEARCH || isGoogleAppSearchAction(this)

    private fun isGoogleAppSearchAction(intentAction: String?) = intentAction == "com.google.android.gms.actions.SEARCH_ACTION"

    // =================================================================================================================
    // DEEP LINKS HANDLING
    // =================================================================================================================

    private fun Intent.isFrom3DTouch(): Boolean = getStringExtra("appEntranceSource") == "3dtouch_menu"

    private fun resolveEntranceSource() {
        // The Google search action wins over app indexing; otherwise the appEntranceSource extra,
        // or null if absent.
        entranceSource = when {
            isGoogleAppSearchAction(intent.action) -> "google_now_search"
            isAppIndexingEntry() -> "google_app_indexing"
            else -> intent.getStringExtra("appEntranceSource")
        }
    }

    private fun isAppIndexingEntry() = appIndexUtil.isAppIndexingReferrer(ActivityCompat.getReferrer(this))

    // =================================================================================================================

    private val Intent.isViewIntent: Boolean
        get() = action == Intent.ACTION_VIEW && data != null
}
