/*
 * Subscribes once to the saved, applied and viewed job streams and caches each tab's latest list
 * in jobs, but draws only the selected tab. The reload use cases run as completables whose only
 * handled outcome is an error, which is logged. Every view call is guarded because the view may be
 * detached. detachView disposes all six use cases and clears started, so the next start subscribes
 * again.
 */
package com.stepstone.feature.myjobs.presentation.presenter

import app.models.JobOffer
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.feature.myjobs.domain.interactor.SCGetAppliedJobsUseCase
import com.stepstone.feature.myjobs.domain.interactor.SCGetSavedJobsUseCase
import com.stepstone.feature.myjobs.domain.interactor.SCGetViewedJobsUseCase
import com.stepstone.feature.myjobs.domain.interactor.SCReloadAppliedJobsUseCase
import com.stepstone.feature.myjobs.domain.interactor.SCReloadSavedJobsUseCase
import com.stepstone.feature.myjobs.domain.interactor.SCReloadViewedJobsUseCase
import com.stepstone.feature.myjobs.presentation.SCMyJobsContract
import com.stepstone.feature.myjobs.presentation.model.OfferSelection
import mvp.BasePresenter
import tabs.MyJobsTab
import timber.log.Timber
import toothpick.InjectConstructor

/**
 * Keeps the saved, applied and viewed jobs lists of the my-jobs screen and shows the one of the
 * selected tab. Saved and applied jobs belong to an account: without login their tabs show the
 * login wall and the login banner.
 */
@InjectConstructor
class SCMyJobsPresenter(
    private val getSavedJobsUseCase: SCGetSavedJobsUseCase,
    private val getAppliedJobsUseCase: SCGetAppliedJobsUseCase,
    private val getViewedJobsUseCase: SCGetViewedJobsUseCase,
    private val reloadSavedJobsUseCase: SCReloadSavedJobsUseCase,
    private val reloadAppliedJobsUseCase: SCReloadAppliedJobsUseCase,
    private val reloadViewedJobsUseCase: SCReloadViewedJobsUseCase,
    private val sessionUtil: SCSessionUtil
) : BasePresenter<SCMyJobsContract.View>(), SCMyJobsContract.Presenter {

    /**
     * Saved jobs is the default; setSelectedTab replaces it without redrawing, so a redraw needs
     * onReady, refreshData or a tab call.
     */
    private var selectedTab = MyJobsTab.SAVED_JOBS
    private var offerSelection = OfferSelection()
    /**
     * Latest list per tab; a tab with no entry yet shows no list when selected, since
     * showSelectedTab skips showJobs.
     */
    private val jobs = HashMap<MyJobsTab, List<JobOffer>>()
    /**
     * Guards start so the three streams are subscribed only once per attach.
     */
    private var started = false

    override fun start() {
        // onReady calls start too, so without this check a second call would subscribe twice and
        // deliver each list twice.
        if (started) return
        started = true
        getSavedJobsUseCase.execute(onNext = { onJobsLoaded(MyJobsTab.SAVED_JOBS, it) }, onError = ::onLoadError)
        getAppliedJobsUseCase.execute(onNext = { onJobsLoaded(MyJobsTab.APPLIED_JOBS, it) }, onError = ::onLoadError)
        getViewedJobsUseCase.execute(onNext = { onJobsLoaded(MyJobsTab.VIEWED_JOBS, it) }, onError = ::onLoadError)
    }

    /**
     * start runs first so a list already cached can be drawn by showSelectedTab right away.
     */
    override fun onReady() {
        start()
        showSelectedTab()
    }

    /** The entrance source only says where the user came from; the selected tab is loaded. */
    override fun loadJobs(appEntranceSource: String?) {
        Timber.d("My jobs opened from %s", appEntranceSource)
        loadVisible()
    }

    override fun loadVisible() {
        when (selectedTab) {
            MyJobsTab.SAVED_JOBS -> loadSavedJobs()
            MyJobsTab.APPLIED_JOBS -> loadAppliedJobs()
            // Viewed jobs has no load method of its own, so its reload use case is called directly
            // here.
            MyJobsTab.VIEWED_JOBS -> reloadViewedJobsUseCase.executeCompletable(onError = ::onLoadError)
        }
    }

    /** The login state may have changed while the screen was away: the tab is shown again. */
    override fun refreshData() {
        showSelectedTab()
    }

    override fun loadSavedJobs() {
        reloadSavedJobsUseCase.executeCompletable(onError = ::onLoadError)
    }

    override fun loadAppliedJobs() {
        reloadAppliedJobsUseCase.executeCompletable(onError = ::onLoadError)
    }

    override fun onSavedTab() = onTab(MyJobsTab.SAVED_JOBS)

    override fun onAppliedTab() = onTab(MyJobsTab.APPLIED_JOBS)

    override fun onViewedTab() = onTab(MyJobsTab.VIEWED_JOBS)

    override fun getSelectedTab(): MyJobsTab = selectedTab

    override fun setSelectedTab(tab: MyJobsTab) {
        selectedTab = tab
    }

    override fun selectOffer(offerSelection: OfferSelection) {
        this.offerSelection = offerSelection
    }

    override fun getOfferSelected(): OfferSelection = offerSelection

    /** A null offer (a position outside the list) is ignored. */
    override fun onListingClicked(offer: JobOffer?) {
        offer ?: return
        // Stored under the current tab, so coming back to this tab marks the same listing as
        // selected.
        offerSelection.select(selectedTab, offer.id)
        view?.openListing(offer)
    }

    override fun onListingsInserted() {
        view?.showListing()
    }

    /**
     * After login the saved and applied lists are reloaded, then the current tab is redrawn, which
     * checks the session again and hides the banner.
     */
    override fun onSavedJobsSuccessfulLogin() {
        view?.hideLoginWall()
        loadSavedJobs()
        loadAppliedJobs()
        showSelectedTab()
    }

    override fun detachView() {
        super.detachView()
        // All six use cases are disposed, including the completable reloads, so no callback
        // reaches a detached view.
        listOf(getSavedJobsUseCase, getAppliedJobsUseCase, getViewedJobsUseCase,
            reloadSavedJobsUseCase, reloadAppliedJobsUseCase, reloadViewedJobsUseCase).forEach { it.dispose() }
        // Reset so that a later start subscribes again after the disposal above.
        started = false
    }

    private fun onTab(tab: MyJobsTab) {
        selectedTab = tab
        showSelectedTab()
    }

    private fun showSelectedTab() {
        // With no view nothing is drawn, but selectedTab and the cache stay as they are.
        val view = view ?: return
        // Example: a tab that requires login while the session is logged out hides the listing and
        // shows the wall and banner.
        val loginMissing = selectedTab.requiresLogin() && !sessionUtil.isLoggedIn()
        if (loginMissing) {
            view.hideListing()
            view.showLoginWall()
            view.showActionBanner()
        } else {
            view.hideLoginWall()
            view.hideActionBanner()
            view.showListing()
        }
        // Refresh is enabled only when the list is visible and the tab is not viewed jobs, e.g.
        // saved jobs while logged in gives true.
        view.setRefreshEnabled(!loginMissing && selectedTab != MyJobsTab.VIEWED_JOBS)
        // Draws the cached list if one has arrived; otherwise the view keeps what it has until the
        // stream emits.
        jobs[selectedTab]?.let { showJobs(selectedTab, it) }
    }

    private fun onJobsLoaded(tab: MyJobsTab, loadedJobs: List<JobOffer>) {
        jobs[tab] = loadedJobs
        // Lists for other tabs are only cached and get drawn when their tab is selected.
        if (tab == selectedTab) {
            showJobs(tab, loadedJobs)
        }
    }

    private fun showJobs(tab: MyJobsTab, tabJobs: List<JobOffer>) {
        val view = view ?: return
        // An empty string when no listing was opened on this tab.
        val selectedListingId = offerSelection.listingId(tab)
        when (tab) {
            MyJobsTab.SAVED_JOBS -> view.showSavedJobs(tabJobs, selectedListingId)
            MyJobsTab.APPLIED_JOBS -> view.showAppliedJobs(tabJobs, selectedListingId)
            MyJobsTab.VIEWED_JOBS -> view.showViewedJobs(tabJobs, selectedListingId)
        }
    }

    /**
     * Errors are only logged; the view is not told, so it keeps its last list.
     */
    private fun onLoadError(throwable: Throwable) {
        Timber.e(throwable, "My jobs could not be loaded")
    }
}
