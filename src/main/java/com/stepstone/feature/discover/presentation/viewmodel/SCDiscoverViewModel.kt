/*
 * Runs the discover list with three fields: page holds the last loaded index, loading blocks
 * overlapping fetches and publishing, and lastPageReached stops paging. The fetch use cases store
 * jobs, and the shown list is re-read from recommendationsStore and enriched by
 * getPersistedInfoForOffersUseCase before it reaches viewState. Subscriptions started in init, for
 * saved offers, login events, job id changes and apply status changes, lead into
 * publishStoredRecommendations or loadFirstPage. onCleared disposes each use case and releases the
 * saving delegate.
 */
package com.stepstone.feature.discover.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.ScreenCallback
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.models.JobOffer
import app.models.Listing
import app.repository.ListingAnalyticsTracker
import app.repository.SavedListingsStore
import app.tracking.ListingSource
import com.stepstone.base.domain.interactor.SCGetPersistedInfoForOffersUseCase
import com.stepstone.base.domain.interactor.SCGetUpdatedApplyStatusUseCase
import com.stepstone.base.domain.interactor.SCGetUpdatedJobsIdsUseCase
import com.stepstone.base.domain.interactor.SCListenForLoginEventUseCase
import com.stepstone.base.domain.interactor.SCReloadJobsUseCase
import com.stepstone.base.presentation.OfferSavedStatusHandler
import com.stepstone.base.presentation.PendingApplicationListFunctionalityDelegate
import com.stepstone.base.presentation.SCSavingOfferOnListFunctionalityDelegateImpl
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.feature.discover.domain.interactor.SCFetchAndStoreDiscoverFirstPageUserRecommendationsUseCase
import com.stepstone.feature.discover.domain.interactor.SCFetchAndStoreDiscoverNextPageUserRecommendationsUseCase
import tracking.RecommendationsDataSource
import tracking.RecommendationsRepository

/**
 * Loads the first page of recommendations (after refreshing the applied, viewed and saved jobs they
 * must not repeat), appends next pages on demand and shows the stored list merged with its saved,
 * seen and apply state. A login or logout reloads the list; changes of saved or applied jobs and of
 * apply statuses refresh what is shown.
 */
class SCDiscoverViewModel(
    private val fetchFirstPageUseCase: SCFetchAndStoreDiscoverFirstPageUserRecommendationsUseCase,
    private val fetchNextPageUseCase: SCFetchAndStoreDiscoverNextPageUserRecommendationsUseCase,
    private val getPersistedInfoForOffersUseCase: SCGetPersistedInfoForOffersUseCase,
    private val listenForLoginEventUseCase: SCListenForLoginEventUseCase,
    private val getUpdatedJobsIdsUseCase: SCGetUpdatedJobsIdsUseCase,
    private val reloadJobsUseCase: SCReloadJobsUseCase,
    private val getUpdatedApplyStatusUseCase: SCGetUpdatedApplyStatusUseCase,
    private val recommendationsStore: SavedListingsStore,
    private val pageViewTrackingRepository: RecommendationsDataSource,
    private val listingAnalyticsTracker: ListingAnalyticsTracker,
    private val eventTrackingRepository: RecommendationsRepository,
    private val savingOfferDelegate: SCSavingOfferOnListFunctionalityDelegateImpl,
    private val featureResolver: FeatureResolver,
    private val sessionUtil: SCSessionUtil,
    private val pendingApplicationDelegate: PendingApplicationListFunctionalityDelegate
) : SCAbstractDiscoverViewModel(), OfferSavedStatusHandler.OfferSavedStatusCallback {

    private val state = MutableLiveData<ViewState>()
    override val viewState: LiveData<ViewState> get() = state

    /**
     * Index of the last page that loaded. It stays unchanged when a fetch fails.
     */
    private var page = 0
    /**
     * True from the start of a load until its use case completes or fails.
     * publishStoredRecommendations does nothing meanwhile, so a half-stored page is not shown.
     */
    private var loading = false
    /**
     * Set when a page adds fewer than PAGE_SIZE jobs or when any fetch fails. It is cleared only
     * by loadFirstPage.
     */
    private var lastPageReached = false
    /** The session state the shown list was loaded for; null before the first load. */
    private var loadedForLoggedInUser: Boolean? = null

    init {
        savingOfferDelegate.subscribeSavedOffers(this)
        // Reloads only when a list was loaded before and the session state now differs from the
        // one it was loaded for. Events before the first load, or repeats for the same state, do
        // nothing.
        listenForLoginEventUseCase.execute(onNext = {
            if (loadedForLoggedInUser != null && loadedForLoggedInUser != sessionUtil.isLoggedIn()) loadFirstPage()
        })
        getUpdatedJobsIdsUseCase.execute(onNext = { publishStoredRecommendations() })
        getUpdatedApplyStatusUseCase.execute(onNext = { publishStoredRecommendations() })
    }

    override fun loadFirstPage() {
        // With recommendations switched off, the list is published as empty, nothing is fetched,
        // and the paging fields are left as they were.
        if (!featureResolver.isEnabled(FeatureFlag.SHOW_USER_RECOMMENDATIONS)) {
            state.value = ViewState.Empty
            return
        }
        loading = true
        page = 0
        lastPageReached = false
        // Recorded before the fetch, so a login event that arrives during the load is compared
        // against this state.
        loadedForLoggedInUser = sessionUtil.isLoggedIn()
        state.value = ViewState.Loading
        // The first page is fetched whether the job reload succeeds or fails, so a failed reload
        // does not block the list.
        reloadJobsUseCase.executeCompletable(Unit, { fetchFirstPage() }, { fetchFirstPage() })
    }

    private fun fetchFirstPage() {
        // storedBefore is 0, so the page counts as the last one when the store holds fewer than
        // PAGE_SIZE jobs afterwards. For example, 7 stored jobs gives 7 < 10, and paging stops.
        fetchFirstPageUseCase.executeCompletable(Params(PAGE_SIZE, 0), { onPageLoaded(0, 0) }, { onPageFailed() })
    }

    override fun loadNextPage() {
        // Skips while any load is running, after the last page, or before any first load.
        if (loading || lastPageReached || loadedForLoggedInUser == null) return
        loading = true
        val nextPage = page + 1
        // Counted before the fetch, so onPageLoaded can tell how many jobs this page added.
        val storedBefore = recommendationsStore.getPendingListings().size
        fetchNextPageUseCase.executeCompletable(Params(PAGE_SIZE, nextPage), { onPageLoaded(nextPage, storedBefore) }, { onPageFailed() })
    }

    /**
     * Example: 20 jobs stored before and 26 after gives 6 < 10, so this was the last page. With 30
     * after, another page may be fetched.
     */
    private fun onPageLoaded(loadedPage: Int, storedBefore: Int) {
        page = loadedPage
        loading = false
        // A page that adds fewer than a full page of jobs is the last one.
        lastPageReached = recommendationsStore.getPendingListings().size - storedBefore < PAGE_SIZE
        publishStoredRecommendations()
    }

    private fun onPageFailed() {
        loading = false
        // A failure ends paging until the next loadFirstPage, and whatever is already stored is
        // still shown.
        lastPageReached = true
        publishStoredRecommendations()
    }

    private fun publishStoredRecommendations() {
        // Skipped during a load, because that load's completion or failure publishes instead.
        if (loading) return
        // A snapshot, so the list handed on does not change along with the store.
        val stored = recommendationsStore.getPendingListings().toList()
        if (stored.isEmpty()) {
            state.value = ViewState.Empty
            return
        }
        // If enriching fails, the stored jobs are shown without their persisted state, so the list
        // still appears.
        getPersistedInfoForOffersUseCase.execute(stored, onSuccess = { state.value = ViewState.Recommendations(it) },
                onError = { state.value = ViewState.Recommendations(stored) }, tag = null)
    }

    override fun onScreenResumed() {
        pendingApplicationDelegate.refreshPendingApplications()
        publishStoredRecommendations()
    }

    override fun onRecommendationClicked(offer: JobOffer, position: Int): ScreenCallback {
        // The tracking position is one-based: adapter position 0 is reported as "1".
        val screenCallback = ScreenCallback(ListingSource.DISCOVER.trackingValue, position = (position + 1).toString())
        listingAnalyticsTracker.trackListingSelected(offer.id, screenCallback, ListingSource.DISCOVER)
        return screenCallback
    }

    override fun onSaveClicked(offer: JobOffer, position: Int) {
        // This view model subscribed to the delegate in init. Its onStatusChanged writes the
        // changed offer to the store and republishes.
        savingOfferDelegate.changeOfferSavedStatus(offer, position, ScreenCallback(ListingSource.DISCOVER.trackingValue))
    }

    override fun onStatusChanged(jobOffer: JobOffer, position: Int, statusChangeType: Int) {
        // position and statusChangeType are not used. The stored copy is replaced and the whole
        // list is republished.
        recommendationsStore.updateListing(jobOffer)
        publishStoredRecommendations()
    }

    override fun onStatusLoaded(listing: Listing) {
        publishStoredRecommendations()
    }

    override fun trackTabOpened() {
        eventTrackingRepository.trackDiscoverEvent()
    }

    override fun trackPageView(appEntranceSource: String?) {
        // page == 0 marks a page view made while only the first page is loaded. A null source is
        // sent as an empty string.
        pageViewTrackingRepository.trackPageView(appEntranceSource.orEmpty(), page == 0)
    }

    override fun onCleared() {
        // Each use case used here is disposed, so no late callback writes to state after the view
        // model is gone.
        fetchFirstPageUseCase.dispose()
        fetchNextPageUseCase.dispose()
        getPersistedInfoForOffersUseCase.dispose()
        listenForLoginEventUseCase.dispose()
        getUpdatedJobsIdsUseCase.dispose()
        reloadJobsUseCase.dispose()
        getUpdatedApplyStatusUseCase.dispose()
        savingOfferDelegate.release()
        super.onCleared()
    }

    companion object {
        /**
         * Jobs asked for per page. It is also the threshold in onPageLoaded that decides whether
         * the last page was reached.
         */
        private const val PAGE_SIZE = 10
    }
}
