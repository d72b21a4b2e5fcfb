/*
 * Hosts the search results screen, building the results fragment's arguments from the launch
 * intent's extras. Launches from a multiple-push-notification alert or the recent-search app
 * shortcut first run app initialization, and the fragment is shown only when onInitialized calls
 * back. Other launches show it directly on first creation. Back navigation goes to the home screen
 * when this activity is the task's root. Any background notification is cancelled on each
 * creation.
 */
package com.stepstone.base.screen.searchresult

import android.os.Bundle
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.common.initializer.SCApplicationInitializerProxy
import com.stepstone.base.db.SearchType
import com.stepstone.base.screen.searchresult.fragment.container.SearchResultParentFragment as SCSearchResultParentFragment
import navigation.HomeIntentFactory
import notification.NotificationTransferObject
import java.io.Serializable
import javax.inject.Inject
import app.drawable2.LayoutIds
import app.contracts.InitializationParams as InitializerOptions
import app.contracts.BackgroundNotificationService
import com.stepstone.base.common.initializer.AppInitializationListener as RetryListener
import res.ViewIds

class SCJobSearchResultActivity : SCActivity(), RetryListener {

    @Inject
    lateinit var applicationInitializerProxy: SCApplicationInitializerProxy

    @Inject
    lateinit var backgroundNotificationService: BackgroundNotificationService

    @Inject
    lateinit var homeIntentFactory: HomeIntentFactory

    /**
     * Each extra is read lazily from the intent on first use. A missing or wrongly typed value
     * becomes null, or -1 for sinceDate and 0 for offersCount.
     */
    private val searchId: Serializable? by lazy { intent?.extras?.get("searchId") as? Serializable }
    private val searchType: SearchType? by lazy { intent?.extras?.get("searchType") as? SearchType }
    private val sinceDate: Long by lazy { intent?.extras?.get("sinceDate") as? Long ?: -1L }
    private val offersCount: Int by lazy { intent?.extras?.get("offersCount") as? Int ?: 0 }
    private val entryPoint: SCSearchResultsScreenEntryPoint? by lazy { intent?.extras?.get("entryPoint") as? SCSearchResultsScreenEntryPoint }
    private val notificationTransferObject: NotificationTransferObject? by lazy { intent?.extras?.get("notificationTransferObject") as? NotificationTransferObject }

    private fun showSearchResults() {
        val argsBundle = SearchResultArgsBuilder.build()
                .setSearchId(searchId)
                .setSearchType(searchType)
                .setSinceDate(sinceDate)
                .setOffersCount(offersCount)
                .setNotificationTransferObject(notificationTransferObject)
                .setEntryPoint(entryPoint)
                .toBundle()
        val parentFragment = SCSearchResultParentFragment.newInstance(
                argsBundle)

        showFragmentDefault(parentFragment, ViewIds.sc_activity_search_results_container)
    }

    override fun navigateBack() {

        // As the task root this activity has nothing beneath it, so the home intent is started and
        // this activity is finished instead.
        if (isTaskRoot) {
            startActivitiesAndFinish(homeIntentFactory.createHomeIntent(this))
        } else {
            super.navigateBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.sc_activity_search_results)

        // For these two entry points the fragment is deferred until initialization completes.
        if (entryPoint == SCSearchResultsScreenEntryPoint.Alerts.MultiplePushNotification || entryPoint == SCSearchResultsScreenEntryPoint.RecentSearchAppShortcut) {
            val options = InitializerOptions()
            applicationInitializerProxy.initialize(this, options)
        } else {
            // A non-null savedInstanceState means the fragment manager restores the previously
            // shown fragment, so a second one is not added.
            if (savedInstanceState == null) {
                showSearchResults()
            }
        }

        // This runs on every creation, including recreation after a configuration change.
        backgroundNotificationService.cancelNotification()
    }

    /**
     * Once the app is initialized, shows the results fragment from the same intent extras.
     */
    override fun onInitialized() {
        showSearchResults()
    }

    /**
     * On failure nothing is shown, leaving the container empty.
     */
    override fun onInitializationFailed() {
        // not implemented
    }
}
