/*
 * Presenter for the single-job deep link screen. An incoming URI first emits its cid if one is
 * present, then goes to the action resolver. ResolveObserver branches on the resolved entry type.
 * Listing and tracked-apply entries start a second use case whose observer drives the view. Apply
 * falls back to the listing path when one-click apply isn't possible. Each callback reaches the
 * view through view?, so nothing happens once the view is detached.
 */
package com.stepstone.feature.splash.presentation.presenter

import android.net.Uri
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.core.common.extension.consume
import com.stepstone.base.domain.interactor.FetchAndPersistListingUseCase
import com.stepstone.base.domain.interactor.SCOneClickApplyResponseResolverUseCase
import com.stepstone.base.domain.interactor.UserEventEmitDeepLinkCidUseCase
import com.stepstone.base.util.SCUriUtil
import com.stepstone.base.util.analytics.command.event.util.SCListingDeepLinkTrackingHandler
import com.stepstone.base.util.rx.BaseSingleObserver as SimpleSingleObserver
import com.stepstone.feature.splash.domain.interactor.SCJobDeepLinkActionResolverUseCase
import mvp.BasePresenter
import com.stepstone.feature.splash.domain.repository.SplashEventTrackingRepository
import app.models.Listing
import app.models.ListingEntry
import app.models.SCOneClickApplyResult as OneClickApplyResult
import com.stepstone.feature.splash.presentation.contract.SingleJobDeepLinkResolverPresenter
import com.stepstone.feature.splash.presentation.contract.SingleJobDeepLinkResolverView
import toothpick.InjectConstructor
import app.repository.ErrorReporter
import app.repository.ListingAnalyticsTracker
import app.logging.Logger

@InjectConstructor
class SCSingleJobDeepLinkResolverPresenter(
    private val nonFatalEventTrackingRepository: ErrorReporter,
    private val jobDeepLinkActionResolverUseCase: SCJobDeepLinkActionResolverUseCase,
    private val fetchAndPersistListingUseCase: FetchAndPersistListingUseCase,
    private val oneClickApplyResponseResolverUseCase: SCOneClickApplyResponseResolverUseCase,
    private val emitDeepLinkCidUseCase: UserEventEmitDeepLinkCidUseCase,
    private val eventTrackingRepository: ListingAnalyticsTracker,
    private val splashEventTrackingRepository: SplashEventTrackingRepository,
    private val uriUtil: SCUriUtil
) : BasePresenter<SingleJobDeepLinkResolverView>(), SingleJobDeepLinkResolverPresenter {

    override fun onDeepLinkReceived(data: Uri, initializeData: Uri?) {
        // extractCid is an extension scoped to the tracking handler by run. A null cid skips the
        // emit, and the empty callback ignores its result.
        SCListingDeepLinkTrackingHandler.run { data.extractCid() }?.let { cid ->
            emitDeepLinkCidUseCase.execute(
                UserEventEmitDeepLinkCidUseCase.Params(cid),
                {}
            )
        }

        // Resolution starts regardless of whether a cid was found. The observer keeps the original
        // URI so later branches can track or open it.
        jobDeepLinkActionResolverUseCase.execute(
            ResolveObserver(data),
            SCJobDeepLinkActionResolverUseCase.Params(data, initializeData)
        )
    }

    /**
     * All use cases are disposed before the base teardown, so no pending observer reaches the view
     * after detachView.
     */
    override fun detachView() {
        jobDeepLinkActionResolverUseCase.dispose()
        fetchAndPersistListingUseCase.dispose()
        oneClickApplyResponseResolverUseCase.dispose()
        emitDeepLinkCidUseCase.dispose()
        super.detachView()
    }

    inner class ResolveObserver(private val data: Uri) :
        SimpleSingleObserver<ListingEntry>() {

        override fun onSuccess(result: ListingEntry) {
            when (result) {
                is ListingEntry.NoneEntry -> handleExcludedUrl(data)
                is ListingEntry.DefaultEntry -> handleUnsupportedUrl(data)
                is ListingEntry.CountryDeepLink -> showResolveError(result)
                is ListingEntry.ListingDeepLink -> handleListingResult(result, data)
                is ListingEntry.TrackedDeepLink -> handleApplyResult(result, data)
            }.consume()
        }
    }

    /**
     * The entry point may be null and is forwarded unchanged to whichever navigation call runs. A
     * fetch failure goes home with an error instead of surfacing the throwable.
     */
    inner class ListingObserver(private val entryPoint: SCListingScreenEntryPoint.DeepLink?) : SimpleSingleObserver<Listing>() {

        override fun onSuccess(result: Listing) {
            view?.navigateToListing(entryPoint, result)
        }

        override fun onError(throwable: Throwable) {
            view?.navigateToHomeWithError(entryPoint)
        }
    }

    inner class ApplyObserver(
        private val action: ListingEntry.TrackedDeepLink,
        private val data: Uri
    ) : SimpleSingleObserver<OneClickApplyResult>() {

        override fun onSuccess(result: OneClickApplyResult) {
            when (result) {
                // Only SUCCESS opens the apply confirmation, using the tracking code, server id
                // and user id from the resolved link.
                OneClickApplyResult.SUCCESS -> {
                    view?.navigateToApply(action.trackingCode, action.listingServerId, action.userId)
                }

                OneClickApplyResult.USE_APPLY_FORM, OneClickApplyResult.APPLY_NOT_POSSIBLE -> {
                    // The tracked link is rebuilt as a plain listing link from its server id and
                    // entry point. handleListingResult calls trackDeepLink for the same URI again,
                    // and the failure is recorded after the fetch has started.
                    handleListingResult(ListingEntry.ListingDeepLink(action.listingServerId, action.entryPoint), data)
                    splashEventTrackingRepository.trackFailure()
                }
            }.consume()
        }

        /**
         * A resolution error also counts as a failure, but it goes straight home instead of trying
         * the listing.
         */
        override fun onError(throwable: Throwable) {
            view?.navigateToHomeWithError(action.entryPoint)
            splashEventTrackingRepository.trackFailure()
        }
    }

    private fun handleResolvedUri(uri: Uri) {
        // Only trackable URIs are handed to the view to open. Every URI, trackable or not, then
        // closes the view.
        if (uriUtil.isTrackable(uri)) {
            view?.openUrl(uri)
        }

        view?.close()
    }

    private fun showResolveError(error: ListingEntry.CountryDeepLink) {
        when {
            // A non-empty country code (for example "de") offers the country switch. An empty one
            // falls back to home with the error message.
            error.deeplinkCountry.isNotEmpty() -> view?.showChangeCountryDialog(error.deeplinkCountry, error.entryPoint)
            else -> view?.navigateToHomeWithError(error.entryPoint)
        }
    }

    private fun handleExcludedUrl(uri: Uri) {
        // Excluded URLs are only logged at info level, unlike unsupported ones, which are reported
        // as warnings.
        Logger.info("Opened an excluded URL: %s", uri)
        handleResolvedUri(uri)
    }

    private fun handleListingResult(result: ListingEntry.ListingDeepLink, uri: Uri) {
        trackDeepLink(uri)
        // The listing is fetched by its server id. ListingObserver carries the entry point so both
        // outcomes can navigate with it.
        fetchAndPersistListingUseCase.execute(ListingObserver(result.entryPoint), result.listingServerId)
    }

    private fun handleApplyResult(action: ListingEntry.TrackedDeepLink, uri: Uri) {
        trackDeepLink(uri)
        // The apply resolver receives the full URI string, not the parsed entry fields. Those stay
        // on the observer for navigation.
        oneClickApplyResponseResolverUseCase.execute(ApplyObserver(action, uri), uri.toString())
    }

    private fun handleUnsupportedUrl(uri: Uri) {
        // The warning is reported before the URI gets the same open-then-close handling as
        // excluded URLs.
        nonFatalEventTrackingRepository.showWarning("Unsupported URL intercepted: $uri")
        handleResolvedUri(uri)
    }

    private fun trackDeepLink(uri: Uri) {
        eventTrackingRepository.trackDeepLink(uri)
    }
}
