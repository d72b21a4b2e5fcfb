/*
 * Hosts the search result list as a child fragment and opens whatever the list asks for: a listing
 * screen, listing details, a listing within a sorting context, or a changed search. onCreate must
 * read the arguments before anything else. It then starts a count lookup for the top recent
 * search, sets the one-shot mark-as-seen skip flag and attaches or reuses the list fragment. The
 * toolbar is wired later, in onActivityCreated, once the binding exists. The result count, current
 * search and since date are shared state passed into listing navigation, and app indexing follows
 * the listing last given to updateAppIndexing.
 */
package com.stepstone.base.screen.searchresult.fragment.container

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.common.event.SCEventBusProvider
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.data.mapper.SCSearchCriteriaMapper
import com.stepstone.base.data.repository.SCAppIndexingRepositoryImpl
import com.stepstone.base.db.model.SCAbstractSearch
import com.stepstone.base.db.model.RecentSearch
import com.stepstone.base.domain.interactor.SCGetListingCountUseCase
import com.stepstone.base.domain.interactor.GetTopRecentSearchUseCase
import com.stepstone.base.domain.interactor.MarkListingAsSeenUseCase
import app.models.SearchCriteriaModel
import com.stepstone.base.presentation.searchresult.SearchResultNavigator
import com.stepstone.base.util.SearchResultListener
import com.stepstone.base.util.analytics.command.pageview.factory.SCPageViewFactory
import com.stepstone.base.util.experiment.resultlist.ResultListSearchBarConfig
import databinding.SearchResultsContainerBinding
import com.stepstone.base.core.bottomnavigation.tabs.JobSearchResultListFragmentProvider
import com.stepstone.base.db.SearchType as TrackingSource
import app.analytics.ScreenCallback as SearchAndListingTrackingInfo
import origin.ListingOrigin
import listingnavigation.ListingNavigator
import app.models.Listing
import app.listing.ListingRouter
import listing.ListingItem
import listing.ListingSeenInfo
import com.stepstone.base.util.rx.CompletableCallback as ApiAlertDelegate
import com.stepstone.base.util.rx.BaseSingleObserver as ResultObserver
import java.util.Optional
import app.repository.DebugSettingsStore
import app.repository.ListingAnalyticsTracker as EventTrackingRepository
import searchresultlist.SearchResultsCallbacks
import res.R
import navigation.DiscoverNavigationHandler as ListingScreenIntentFactory
import navigation.SearchIntentFactory
import notification.NotificationTransferObject
import sorting.ListingContext as SortingOption
import java.util.Objects
import javax.inject.Inject

class SearchResultParentFragment : SCFragment(), ListingNavigator, SearchResultsCallbacks, SearchResultListener, ListingRouter {

    /**
     * Null until setResultCount is called, for example by the count lookup in loadTopRecentSearch;
     * getResultCount passes the null on unchanged.
     */
    private var resultCount: Int? = null

    // The offer count the screen was opened with (e.g. from an alert notification), and the one
    // the current search has now.
    private val initialResultCount get() = requireArguments().getInt("offersCount", 0)
    /**
     * An unknown count reads as 0 here, which updateSkipFlag relies on.
     */
    private val currentResultCount get() = resultCount ?: 0

    @Inject
    lateinit var jobSearchResultListFragmentProvider: JobSearchResultListFragmentProvider

    @Inject
    lateinit var listingScreenIntentFactory: ListingScreenIntentFactory

    @Inject
    lateinit var searchIntentFactory: SearchIntentFactory

    @Inject
    lateinit var getTopRecentSearchUseCase: GetTopRecentSearchUseCase

    @Inject
    lateinit var getListingCountUseCase: SCGetListingCountUseCase

    @Inject
    lateinit var jobSearchResultNavigator: SearchResultNavigator

    @Inject
    lateinit var markListingAsSeenUseCase: MarkListingAsSeenUseCase

    @Inject
    lateinit var searchCriteriaMapper: SCSearchCriteriaMapper

    @Inject
    lateinit var searchBarConfig: ResultListSearchBarConfig

    @Inject
    lateinit var eventBusProvider: SCEventBusProvider

    @Inject
    lateinit var preferencesRepository: DebugSettingsStore

    @Inject
    lateinit var eventTrackingRepository: EventTrackingRepository

    @Inject
    lateinit var appIndexingRepository: SCAppIndexingRepositoryImpl

    @Inject
    lateinit var pageViewFactory: SCPageViewFactory

    /**
     * Assigned in onCreateView, so setupToolbar and setupNavigationClick only work after the view
     * exists; onActivityCreated satisfies that.
     */
    lateinit var binding: SearchResultsContainerBinding

    /**
     * The listing currently linked for app indexing; only updateAppIndexing changes it, and
     * onStart/onStop relink or unlink it.
     */
    private var currentListing: Listing? = null

    /**
     * Null when the list container holds a fragment that is not an SCFragment, in which case
     * toolbar navigation goes back instead of opening search.
     */
    private var listFragment: SCFragment? = null

    /**
     * Database form of the latest criteria from onSearchCriteriaChanged; null until then, and sent
     * with the listing intent and sorting navigation.
     */
    private var currentSearch: SCAbstractSearch? = null

    private lateinit var entryPoint: SCSearchResultsScreenEntryPoint

    /**
     * Filled from the "sinceDate" argument, -1 when that key is missing.
     */
    private var sinceDate: Long = 0

    /**
     * One-shot flag: while true, the next markListingAsSeen call is dropped and the flag is
     * cleared.
     */
    private var skipMarkAsSeen = false

    private var notificationTransferObject: NotificationTransferObject? = null

    override fun getLayoutResId(): Int = R.layout.sc_fragment_search_results_container

    override fun getTrackingSource(): TrackingSource = TrackingSource.SEARCH

    override fun getHostActivity(): SCActivity? = scActivity

    override fun getOrigin() = ListingOrigin.FROM_RESULT_LIST

    override fun createListingItem(listing: Listing): ListingItem {
        return ListingItem(listing, null, true, null, null, null)
    }

    override fun getResultCount(): Int? = resultCount

    /**
     * Scrolling has no effect on this container.
     */
    override fun onListScrolled(dy: Int, verticalOffset: Float) {
    }

    override fun onSortingOptionSelected(
        sortingOption: SortingOption,
        listingModel: Listing,
        searchAndListingTrackingInfo: SearchAndListingTrackingInfo?
    ) {
        // Hands the chosen sorting option plus the shared count, since date, search and screen
        // entry point to the navigator.
        jobSearchResultNavigator.navigateToSearchResults(
            this,
            listingModel.id,
            getResultCount(),
            getTrackingSource(),
            sortingOption,
            sinceDate,
            listingModel,
            currentSearch,
            searchAndListingTrackingInfo,
            entryPoint
        )
    }

    override fun openListingScreen(
        listingModel: Listing,
        searchAndListingTrackingInfo: SearchAndListingTrackingInfo?,
        offerEntryPoint: SCListingScreenEntryPoint
    ) {
        // Uses the caller's entry point and the shared search state, with no sorting option.
        val intent = listingScreenIntentFactory.createListingIntent(
            listingModel.id,
            getResultCount(),
            getTrackingSource(),
            null,
            sinceDate,
            listingModel,
            currentSearch,
            searchAndListingTrackingInfo,
            offerEntryPoint
        )
        // Started from the activity with request code 1, so the result is delivered to the
        // activity, not to this fragment.
        requireActivity().startActivityForResult(intent, 1)
    }

    override fun openListingDetails(
        listingModel: Listing,
        searchAndListingTrackingInfo: SearchAndListingTrackingInfo
    ) {
        // Unlike openListingScreen, this sends no count, tracking source, search or since date
        // (0), and uses this screen's own entry point.
        val intent = listingScreenIntentFactory.createListingIntent(
            listingModel.id,
            null,
            null,
            null,
            0L,
            listingModel,
            null,
            searchAndListingTrackingInfo,
            entryPoint
        )
        requireActivity().startActivityForResult(intent, 1)
    }

    // The list routes its opens through ListingRouter, under the names this host gives them.
    override fun openSearchCriteria(searchCriteria: SearchCriteriaModel) = onSearchCriteriaChanged(searchCriteria)

    /**
     * Adapts ListingRouter's open calls to the matching host methods.
     */
    override fun openListing(listing: Listing, callback: SearchAndListingTrackingInfo) = openListingDetails(listing, callback)

    override fun openListingFromContext(context: SortingOption, listing: Listing, callback: SearchAndListingTrackingInfo) =
        onSortingOptionSelected(context, listing, callback)

    override fun openListingWithEntryPoint(listing: Listing, callback: SearchAndListingTrackingInfo, entryPoint: SCListingScreenEntryPoint) =
        openListingScreen(listing, callback, entryPoint)

    override fun markListingAsSeen(listingSeenInfo: ListingSeenInfo) {
        // Example: opened with offersCount 5 while the current count is 3, the first listing
        // reported as seen is skipped and every later one is marked.
        if (!skipMarkAsSeen) {
            markListingAsSeenUseCase.execute(
                ApiAlertDelegate(),
                MarkListingAsSeenUseCase.Params(listingSeenInfo.listingId)
            )
        } else {
            skipMarkAsSeen = false
        }
    }

    override fun setResultCount(count: Int?) {
        resultCount = count
    }

    private fun loadTopRecentSearch() {
        val observer = object : ResultObserver<Optional<RecentSearch>>() {
            override fun onSuccess(result: Optional<RecentSearch>) {
                // Without a recent search, or when counting fails, the previous result count stays.
                if (result.isPresent) {
                    // The recent search is turned back into criteria and counted; the count
                    // arrives through setResultCount.
                    getListingCountUseCase.executeSingle(searchCriteriaMapper.fromAbstractSearch(result.get()), ::setResultCount)
                }
            }
        }
        // The use case takes no parameters here, hence null.
        getTopRecentSearchUseCase.execute(observer, null)
    }

    override fun onSearchCriteriaChanged(searchCriteriaModel: SearchCriteriaModel) {
        // The stored search form also depends on the current debug settings.
        currentSearch = searchCriteriaMapper.toDbSearch(
            searchCriteriaModel,
            preferencesRepository.getSettings()
        )
        // Refreshes the count from the top recent search, not from currentSearch directly.
        loadTopRecentSearch()
    }

    private fun readArguments() {
        requireArguments().apply {
            sinceDate = getLong("sinceDate", -1)
            // Throws if the entryPoint argument is missing or has another type; addListFragment
            // needs it, so this must run first in onCreate.
            entryPoint = Objects.requireNonNull(getParcelable<Parcelable>("entryPoint")) as SCSearchResultsScreenEntryPoint
            // Optional; when present it drives sendNotificationTransfer on first creation.
            notificationTransferObject = getSerializable("notificationTransferObject") as NotificationTransferObject?
        }
    }

    private fun setupToolbar() {
        getHostActivity()?.setToolbar(binding.searchResultToolbar.toolbarBinding.toolbar, null)
        val actionBar: ActionBar? = getHostActivity()?.supportActionBar
        // A single space for title and subtitle leaves the toolbar without visible text.
        actionBar?.title = " "
        actionBar?.subtitle = " "
        // The navigation icon is replaced with the search tab icon, and its click opens search
        // rather than going up.
        binding.searchResultToolbar.toolbarBinding.toolbar.setNavigationIcon(R.drawable.ic_bottom_navigation_tab_search)
        setupNavigationClick()
    }

    private fun addListFragment() {
        // A child fragment restored after recreation is reused, so the list is not added twice.
        if (childFragmentManager.findFragmentById(R.id.sc_fragment_search_result_list_fragment_container) == null) {
            listFragment = jobSearchResultListFragmentProvider.createFragment(entryPoint).also {
                addChildFragment(it, R.id.sc_fragment_search_result_list_fragment_container)
            }
        } else {
            listFragment = childFragmentManager.findFragmentById(R.id.sc_fragment_search_result_list_fragment_container) as? SCFragment
        }
    }

    private fun updateSkipFlag() {
        val initialResultCount = initialResultCount
        // With initial 5: a current count of 3 sets the flag, and a current count of 5 clears it.
        // If no count has arrived yet, the current count is 0, so any nonzero initial count sets
        // the flag. An initial count of 0 never sets it.
        skipMarkAsSeen = if (initialResultCount != 0) {
            currentResultCount != initialResultCount
        } else {
            false
        }
    }

    private fun setupNavigationClick() {
        binding.searchResultToolbar.toolbarBinding.toolbar.setNavigationOnClickListener {
            if (listFragment != null) {
                val searchIntent = searchIntentFactory.create(scActivity)
                // Request code 58 is started on the list fragment, so that fragment receives the
                // search screen's result.
                listFragment?.startActivityForResult(searchIntent, 58)
            } else {
                scActivity.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Order matters: arguments first, because addListFragment needs entryPoint and
        // updateSkipFlag reads the arguments.
        readArguments()
        loadTopRecentSearch()
        updateSkipFlag()
        addListFragment()
        // Only on a fresh creation, so recreating the fragment does not report the notification
        // again.
        if (notificationTransferObject != null && savedInstanceState == null) {
            sendNotificationTransfer()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchResultsContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // When the search bar config is enabled, the toolbar is hidden and its navigation click is
        // never wired.
        if (!searchBarConfig.isEnabled()) {
            setupToolbar()
        } else {
            binding.searchResultToolbar.root.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-links the indexed listing each time the fragment becomes visible, pairing with the
        // unlink in onStop.
        currentListing?.id?.let {
            appIndexingRepository.linkListing(it, currentListing?.url)
        }
    }

    override fun onStop() {
        // Unlinks before calling super, while the listing is still known.
        currentListing?.id?.let {
            appIndexingRepository.unlinkListing(it, currentListing?.url)
        }
        super.onStop()
    }

    companion object Factory {

        /**
         * The bundle must contain a parcelable "entryPoint"; "offersCount", "sinceDate" and
         * "notificationTransferObject" are optional.
         */
        fun newInstance(arguments: Bundle): SearchResultParentFragment {
            return SearchResultParentFragment().apply { this.arguments = arguments }
        }
    }

    override fun updateAppIndexing(listing: Listing) {
        // The previous listing is unlinked before the new one is linked and stored, so at most one
        // listing stays linked.
        currentListing?.id?.let {
            appIndexingRepository.unlinkListing(it, currentListing?.url)
        }
        appIndexingRepository.linkListing(listing.id, listing.url)
        currentListing = listing
    }

    fun sendNotificationTransfer() {
        // Does nothing when the screen was not opened from a notification.
        notificationTransferObject?.let { eventTrackingRepository.onNotificationReceived(it) }
    }
}
