/*
 * Keeps the fetched listing as this screen's single state and pushes it to the view. initialize
 * must run first, since it stores the id that loadListing reads and subscribes the saving delegate
 * to that one id. Each listing the fetch observer receives goes through onListingFetched, and the
 * web page callbacks end the loading state that fetch starts. Saved-status callbacks replace the
 * kept listing with a copy and redraw it. Activity results either call the view's reloadLocation,
 * go to the apply-dismissed dispatcher or trigger a refetch, and detachView disposes the fetch and
 * releases the saving delegate.
 */
package com.stepstone.base.core.singlelisting.presentation

import android.content.Intent
import android.net.Uri
import app.analytics.ScreenCallback
import app.models.JobOffer
import app.models.Listing
import app.repository.AuthSessionStore
import app.repository.ListingAnalyticsTracker
import app.tracking.TrackingSource
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCScreenEntryPoint
import com.stepstone.base.core.singlelisting.domain.interactor.FetchListingUseCase
import com.stepstone.base.core.singlelisting.presentation.navigator.ListingFragmentNavigatorImpl
import com.stepstone.base.core.singlelisting.presentation.strategy.activityresult.HarmonizedApplyDismissedResultDispatcher
import com.stepstone.base.core.singlelisting.presentation.view.ImprovedSalaryInfoExperiment
import com.stepstone.base.core.singlelisting.presentation.view.displaystategy.ListingSection
import com.stepstone.base.domain.model.mapper.SCListingModelMapper
import com.stepstone.base.presentation.OfferSavedStatusHandler
import com.stepstone.base.presentation.RecommendationsFunctionalityDelegate
import com.stepstone.base.presentation.SCSavingOfferOnListFunctionalityDelegateImpl
import io.reactivex.observers.DisposableObserver
import mvp.BasePresenter
import requestcodes.RequestCodes
import toothpick.InjectConstructor
import webpage.WebPageLoadingListener

/**
 * The job ad screen's presenter: loads the ad (cached copy first, then the server's), shows it with
 * its content, apply-now bar and recommendations, saves it (after a login when signed out), and
 * reloads it after an apply flow.
 */
@InjectConstructor
class ListingFragmentPresenter(
    private val fetchListingUseCase: FetchListingUseCase,
    private val recommendationsDelegate: RecommendationsFunctionalityDelegate,
    private val savingDelegate: SCSavingOfferOnListFunctionalityDelegateImpl,
    private val listingModelMapper: SCListingModelMapper,
    private val sessionStore: AuthSessionStore,
    private val listingAnalyticsTracker: ListingAnalyticsTracker,
    private val improvedSalaryInfoExperiment: ImprovedSalaryInfoExperiment,
    private val harmonizedApplyDismissedResultDispatcher: HarmonizedApplyDismissedResultDispatcher
) : BasePresenter<ListingFragmentContract.View>(),
    ListingFragmentContract.Presenter,
    RecommendationsFunctionalityDelegate by recommendationsDelegate,
    OfferSavedStatusHandler.OfferSavedStatusCallback,
    WebPageLoadingListener {

    /**
     * Set from initialize and cleared when the first fetched listing schedules apply, so a later
     * emission or reload does not apply again.
     */
    private var shouldApplyAutomatically = false
    /**
     * Needed by trackListingLoaded; while it is null, listing details are not tracked.
     */
    private var entryPoint: SCScreenEntryPoint? = null
    /**
     * Written only by initialize; calling loadListing before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listingServerId: String
    /**
     * Null until the first fetch arrives, so openLocation and trackListingLoaded do nothing and
     * viewState returns false until then; showSaved keeps it in step with the saved status.
     */
    private var listing: Listing? = null

    override fun initialize(
        shouldApplyAutomatically: Boolean,
        entryPoint: SCScreenEntryPoint?,
        listingServerId: String,
        recommendationsOptions: ScreenCallback?
    ) {
        this.shouldApplyAutomatically = shouldApplyAutomatically
        this.entryPoint = entryPoint
        this.listingServerId = listingServerId
        // Only this ad's id is subscribed, yet showSaved still drops callbacks for any other id.
        savingDelegate.subscribeSavedOffers(this, TrackingSource.Listing, listOf(listingServerId))
    }

    override fun loadListing() {
        // The spinner stays on until onListingFetched finds no details, the web page reports
        // loaded or failed, or the observer gets an error.
        view?.setLoading(true)
        // A new observer is created for each call; detachView disposes the use case's work.
        fetchListingUseCase.execute(ListingObserver(), listingServerId)
    }

    private fun onListingFetched(listing: Listing) {
        // Stored before the view check, so saving and tracking use the newest ad even while no
        // view is attached.
        this.listing = listing
        val view = view ?: return
        view.onListingLoaded(listing)
        view.showListing(listing)
        val details = listing.details
        // With details, loading ends only when this presenter's onPageLoaded or
        // onPageLoadingFailed is called for that page; with null, empty or blank details it ends
        // here.
        if (details.isNullOrBlank()) view.setLoading(false) else view.loadWebPage(details, this)
        view.showApplyNow(listing)
        // Apply stays enabled only for an ad not yet applied to; the bar's own performApply also
        // refuses an applied ad.
        view.setApplyNowEnabled(!listing.isApplyActive())
        if (shouldApplyAutomatically) {
            // Reset before scheduling, so a second emission for the same screen does not schedule
            // apply again.
            shouldApplyAutomatically = false
            view.scheduleApplyNow()
        }
        // The call is delegated through recommendationsDelegate; the callback reads this.view
        // again because the view may be detached by the time recommendations arrive.
        loadRecommendations(listing.serverId) { recommendations -> this.view?.onRecommendationsLoaded(recommendations) }
    }

    override fun onPageLoaded() {
        view?.setLoading(false)
    }

    override fun onPageLoadingFailed() {
        view?.setLoading(false)
        view?.showError()
    }

    override fun resume() {
        refreshPendingApplications()
    }

    override fun refresh() {
        refreshRecommendations()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Branches are tried in order and only the first match runs: a save-login result wins,
        // then anything the apply-dismissed dispatcher claims, and only then an apply request code
        // triggers a refetch; any other result is ignored.
        when {
            requestCode == ListingFragmentNavigatorImpl.SAVE_LOGIN_REQUEST_CODE &&
                resultCode == ListingFragmentNavigatorImpl.RESULT_LOGGED_IN -> view?.reloadLocation()
            harmonizedApplyDismissedResultDispatcher.canHandle(requestCode, resultCode) ->
                harmonizedApplyDismissedResultDispatcher.dispatch(this, null)
            requestCode in RequestCodes.applyRequestCodes() -> loadListing()
        }
    }

    /**
     * Restricted means signed out.
     */
    override fun isRestricted(): Boolean = !sessionStore.isLoggedIn()

    /** Saves the shown ad, or removes it from the saved jobs when it is saved already; the star follows once that is done. */
    override fun openLocation(location: String, activity: SCActivity?) {
        // A tap before the ad is loaded does nothing.
        val current = listing ?: return
        // The saving delegate takes the list model, so the shown ad is mapped before the call.
        savingDelegate.changeOfferSavedStatus(listingModelMapper.toModel(current), 0, null)
    }

    override fun onStatusChanged(jobOffer: JobOffer, position: Int, statusChangeType: Int) = showSaved(jobOffer.id, jobOffer.isSaved)

    override fun onStatusLoaded(listing: Listing) = showSaved(listing.serverId, listing.isSaved)

    private fun showSaved(serverId: String, isSaved: Boolean) {
        // Callbacks for any other ad, or arriving before the ad is loaded, are dropped: with ad
        // "123" shown, a status for "456" changes nothing.
        val current = listing?.takeIf { it.serverId == serverId } ?: return
        // The listing is replaced by a copy rather than changed in place, and the view redraws
        // from that copy.
        listing = current.copy(isSaved = isSaved).also { view?.updateListing(it) }
    }

    override fun onPrimaryActionClicked() {
        view?.clearEntryPoint()
    }

    override fun onListingVisible() {
        listingAnalyticsTracker.trackListingOpened()
    }

    override fun trackListingLoaded(
        useAlternate: Boolean,
        isResultOfMakingSearch: Boolean,
        deepLinkUrl: String?,
        searchAndListingTrackingInfo: ScreenCallback?,
        appEntranceSource: String?
    ) {
        // Nothing is tracked before the ad is loaded, including the deep link.
        val current = listing ?: return
        val entry = entryPoint
        // Details need both the tracking info and the entry point from initialize; the deep link
        // below is tracked either way.
        if (searchAndListingTrackingInfo != null && entry != null) {
            listingAnalyticsTracker.trackListingDetails(current, searchAndListingTrackingInfo, entry)
        }
        deepLinkUrl?.let { listingAnalyticsTracker.trackDeepLink(Uri.parse(it)) }
    }

    override fun onHarmonizedApplyDismissed() {
        view?.setApplyNowEnabled(true)
    }

    override fun onSectionClicked(section: ListingSection) {
        // This is an exhaustive when over the sealed ListingSection, so a new section type fails
        // to compile until it gets a branch here.
        val intent = when (section) {
            is ListingSection.RecruiterEmail -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + section.value))
            is ListingSection.RecruiterPhone -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + section.value))
        }
        // The intent is built first but dropped when no view or activity is attached.
        val activity = view?.getScActivity() ?: return
        // Nothing starts when no installed app handles the mailto or tel intent, which avoids
        // ActivityNotFoundException.
        intent.resolveActivity(activity.packageManager)?.let { activity.startActivity(intent) }
    }

    /** The ad's web content asks to apply. */
    override fun onJavascriptEvent(name: String, data: String?) {
        // Any other event name is ignored.
        if (name == JS_EVENT_APPLY) view?.scheduleApplyNow()
    }

    /**
     * True only when the experiment is on and the ad has both a minimum and a maximum salary;
     * false before the ad is loaded.
     */
    override fun viewState(): Boolean =
        improvedSalaryInfoExperiment.isEnabled() && listing?.minSalary != null && listing?.maxSalary != null

    override fun detachView() {
        // The fetch is disposed and the saved-offers subscription from initialize released before
        // the view is detached.
        fetchListingUseCase.dispose()
        savingDelegate.release()
        super.detachView()
    }

    /**
     * Inner, so its callbacks reach the presenter's view and onListingFetched.
     */
    private inner class ListingObserver : DisposableObserver<Listing>() {
        override fun onNext(listing: Listing) = onListingFetched(listing)

        /**
         * An error ends loading and shows the error state; an ad already kept from an earlier
         * emission stays.
         */
        override fun onError(e: Throwable) {
            view?.setLoading(false)
            view?.showError()
        }

        override fun onComplete() = Unit
    }

    private companion object {
        /**
         * Compared with the event name the web content sends.
         */
        const val JS_EVENT_APPLY = "apply"
    }
}
