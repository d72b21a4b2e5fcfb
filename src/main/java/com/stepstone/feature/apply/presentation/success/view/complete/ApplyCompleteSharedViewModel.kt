/*
 * Holds the state and side effects behind the apply-complete screen: the listing, a stream of
 * screen actions, and a report flag read once from an experiment. The activity must call
 * setListing first, then syncProfile and the two tracking methods, and it reacts to whatever
 * getScreenActions emits. Both tracking methods branch on the listing type and ignore types
 * outside INTERNAL, NATIVE, ATSI and ATSI_PARTIAL. loadReportUrl turns URL lookup failures into a
 * Close action instead of throwing.
 */
package com.stepstone.feature.apply.presentation.success.view.complete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import tracking.ApplyEventTrackingRepository
import tracking.ApplyPageViewTrackingRepository
import com.stepstone.base.domain.interactor.SCRefreshUserInfoUseCase
import com.stepstone.base.util.experiment.listing.ReportThirdPartyContentExperiment
import com.stepstone.feature.apply.domain.interactor.ObserveHarmonizedApplyFinishedUseCase
import com.stepstone.jobapplication.reportadcontent.GetReportThirdPartyContentUrlUseCase
import exceptions.WebUrlNullOrEmptyException
import app.features.FeatureFlag
import app.contracts.FeatureResolver
import joblisting.ListingModel
import joblisting.ListingType
import joblisting.RecommendedListing
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import recommendations.RecommendationsLocalRepository
import toothpick.InjectConstructor
import tracking.RecommendationTracking
import com.stepstone.base.core.common.extension.require as requireValue

@InjectConstructor
class ApplyCompleteSharedViewModel(
    private val applyPageViewTrackingRepository: ApplyPageViewTrackingRepository,
    private val applyEventTrackingRepository: ApplyEventTrackingRepository,
    private val recommendationsLocalRepository: RecommendationsLocalRepository,
    private val refreshUserInfoUseCase: SCRefreshUserInfoUseCase,
    private val getReportThirdPartyContentUrlUseCase: GetReportThirdPartyContentUrlUseCase,
    private val reportThirdPartyContentExperiment: ReportThirdPartyContentExperiment,
    private val featureResolver: FeatureResolver,
    private val observeHarmonizedApplyFinishedUseCase: ObserveHarmonizedApplyFinishedUseCase
) : ViewModel() {

    /**
     * The activity's `when` has two cases: OpenUrl carries the URL to open, and Close is a single
     * shared instance.
     */
    sealed class ScreenAction {
        class OpenUrl(val url: String) : ScreenAction()
        object Close : ScreenAction()
    }

    /**
     * It stays null until setListing is called; getListing depends on that call coming first.
     */
    private var listing: ListingModel? = null

    @Suppress("RemoveExplicitTypeArguments")
    private val screenActions = SingleLiveEvent<ScreenAction>()
    /**
     * Read once at construction, so isReportAvailable gives the same answer for the view model's
     * whole lifetime.
     */
    private val showReportButton: Boolean = reportThirdPartyContentExperiment.isEnabled()

    fun getListing(): ListingModel = listing.requireValue()

    /**
     * The repository result is copied into a new ArrayList, so changes to the returned list do not
     * reach the repository's collection.
     */
    fun getRecommendedListings(): ArrayList<RecommendedListing> =
        ArrayList<RecommendedListing>(recommendationsLocalRepository.getRecommendedListings())

    fun isReportAvailable(): Boolean = showReportButton

    fun getScreenActions(): SingleLiveEvent<ScreenAction> = screenActions

    fun onClose() {
        // The call runs in viewModelScope, which is cancelled when the view model is cleared.
        viewModelScope.launch { observeHarmonizedApplyFinishedUseCase() }
    }

    fun syncProfile() {
        refreshUserInfoUseCase.execute(
            tag = "Apply - profile sync"
        )
    }

    fun loadReportUrl(listing: ListingModel) {
        // An IllegalArgumentException or a WebUrlNullOrEmptyException from the lookup becomes
        // Close, so a listing with no usable report URL closes the screen; any other exception
        // propagates to the caller.
        screenActions.n(
            try {
                ScreenAction.OpenUrl(
                    getReportThirdPartyContentUrlUseCase(
                        listing.getListingId(),
                        reportThirdPartyContentExperiment.getVariant()
                    )
                )
            } catch (e: IllegalArgumentException) {
                ScreenAction.Close
            } catch (e: WebUrlNullOrEmptyException) {
                ScreenAction.Close
            }
        )
    }

    fun setListing(listing: ListingModel) {
        this.listing = listing
    }

    fun trackApplyStarted(listing: ListingModel) {
        // For INTERNAL, ATSI_PARTIAL, ATSI and NATIVE listings, "sent" and then "completed" are
        // tracked, but only while HARMONIZED_APPLY is disabled.
        when (listing.getListingType()) {
            ListingType.INTERNAL,
            ListingType.ATSI_PARTIAL,
            ListingType.ATSI,
            ListingType.NATIVE -> {
                if (!featureResolver.isEnabled(FeatureFlag.HARMONIZED_APPLY)) {
                    applyEventTrackingRepository.trackApplySent(listing)
                    applyEventTrackingRepository.trackApplyCompleted(listing)
                }
            }
            else -> Unit
        }
    }

    fun trackPageView(
        listing: ListingModel,
        numberOfDocuments: String,
        jobApplicationId: String?,
        searchAndListingTrackingInfo: RecommendationTracking?,
    ) {
        // An INTERNAL listing sends only the tracking info. The other three apply types also pass
        // the document count and the application id.
        when (listing.getListingType()) {
            ListingType.INTERNAL -> applyPageViewTrackingRepository.trackInternalApplyPageView(
                listing, searchAndListingTrackingInfo
            )
            ListingType.NATIVE, ListingType.ATSI, ListingType.ATSI_PARTIAL -> applyPageViewTrackingRepository.trackApplyPageView(
                listing,
                numberOfDocuments,
                jobApplicationId,
                searchAndListingTrackingInfo
            )
            else -> Unit
        }
    }

}
