/*
 * Drives a job ad detail screen, choosing how to open the ad, when to open Apply, and what to
 * track. loadJobAd picks one of three paths from the entry point: start Apply, wait for app
 * initialization after a notification, or open the ad directly. openJobAd builds a
 * HarmonisedJobAdState, publishes it through jobAdState, and resolves a missing harmonised id and
 * apply web config in turn. Apply opens automatically only when a request is pending, the ad has
 * loaded, and both the id and the config are present. Recommendation clicks push the shown state
 * onto jobAdHistory and goBack pops it, while one-shot UI actions travel through events.
 */
package com.stepstone.feature.listingscreen.presentation.listing.harmonisedjobad

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import timber.log.Timber
import c70.o_2
import com.stepstone.apply.model.ApplyWebConfig
import com.stepstone.apply.usecase.ApplyFlowUseCase
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.initializer.SCApplicationInitializerProxy
import com.stepstone.base.core.singlelisting.domain.interactor.TranslateListingIdUseCase
import com.stepstone.base.domain.interactor.MarkListingAsSeenUseCase
import com.stepstone.base.domain.interactor.SCCheckAlertValidityUseCase
import com.stepstone.base.domain.interactor.SCListenForLoginEventUseCase
import com.stepstone.base.domain.interactor.SCResetNewOffersCountForAlertUseCase
import com.stepstone.base.domain.interactor.ShouldShowAppRatingPromptUseCase
import com.stepstone.base.domain.interactor.UserEventEmitListingSavedUseCase
import com.stepstone.base.util.SCLocaleUtil
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.feature.listingscreen.data.JobAdSupportedTrackersProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tracking.JobAdEventTrackingRepository
import tracking.PageViewTrackingRepository
import livedata.SingleLiveEvent
import recommendation.RecommendationTracking
import initializer.NotificationCallback
import listing.ListingDetails
import com.stepstone.base.util.rx.CompletableCallback as EmptyObserver
import com.stepstone.base.util.rx.BaseObserver as EventObserver
import com.stepstone.base.util.rx.BaseSingleObserver as ResultObserver
import source.TrackingSource
import eventtracking.EventTrackingRepository
import app.contracts.DeepLinkingService
import app.contracts.FeatureResolver
import services.LoginEvents
import state.HarmonisedJobAdState
import app.features.FeatureFlag
import com.stepstone.search.jobad.jobad.model.JobAdData
import java.util.Stack
import javax.inject.Inject

/**
 * Login state is read from sessionUtil while the properties below are initialized, so loggedIn
 * starts from the session as it is at construction.
 */
class HarmonisedJobAdViewModel @Inject constructor(
    private val applicationInitializerProxy: SCApplicationInitializerProxy,
    private val markListingAsSeenUseCase: MarkListingAsSeenUseCase,
    private val emitEventSavedUseCase: UserEventEmitListingSavedUseCase,
    private val shouldShowPromptUseCase: ShouldShowAppRatingPromptUseCase,
    private val checkAlertValidityUseCase: SCCheckAlertValidityUseCase,
    private val resetNewOffersCountForAlertUseCase: SCResetNewOffersCountForAlertUseCase,
    private val listenForLoginEventUseCase: SCListenForLoginEventUseCase,
    private val translateJobAdIdUseCase: TranslateListingIdUseCase,
    private val applyFlowUseCase: ApplyFlowUseCase,
    private val featureResolver: FeatureResolver,
    private val supportedTrackerProvider: JobAdSupportedTrackersProvider,
    private val eventTrackingRepository: EventTrackingRepository,
    private val jobAdEventTrackingRepository: JobAdEventTrackingRepository,
    private val pageViewTrackingRepository: PageViewTrackingRepository,
    private val deepLinkingService: DeepLinkingService,
    private val localeUtil: SCLocaleUtil,
    private val sessionUtil: SCSessionUtil
) : ViewModel() {
    //region Private properties
    private var currentListing: ListingDetails? = null
    /**
     * Set by loadJobAd and used as the default entry point in openJobAd, for the notification and
     * apply-entry decisions, and as the page name in page-view tracking.
     */
    private var entryPoint: SCListingScreenEntryPoint? = null
    /**
     * Holds the id given to loadJobAd and is not changed by recommendation clicks, so comparing
     * against it tells the tracking methods whether an event concerns the originally opened ad or
     * a recommended one.
     */
    private var jobAdId: String? = null
    /**
     * A pending request to open Apply without a click. It is cleared whenever an
     * OpenHarmonisedApply event is emitted or resetApplyRequested is called, so Apply opens at
     * most once per request.
     */
    private var applyRequested = false
    /**
     * Becomes true in onJobAdLoaded and false again on a recommendation click. Automatic Apply in
     * applyIfReady and getApplyWebConfig waits on it.
     */
    private var jobAdLoaded = false
    /**
     * Decides whether onJobAdLoaded marks the listing as seen. loadJobAd and recommendation clicks
     * set it to true; goBack sets it to false.
     */
    private var firstLoad = true
    /**
     * Each entry is the state shown before a recommendation click. An entry is null if the click
     * came while no state existed, and goBack treats a null entry as a reason to close the screen.
     */
    private val jobAdHistory = Stack<HarmonisedJobAdState?>()
    //endregion

    val events = SingleLiveEvent<HarmonisedJobAdEvent>()
    //region State properties
    private val mutableJobAdState = MutableStateFlow<HarmonisedJobAdState?>(null)
    /**
     * Read-only view of the current ad state. Only this class writes to the mutable flow.
     */
    val jobAdState = mutableJobAdState.asStateFlow()
    /**
     * Starts from the session at construction; LoginEventObserver overwrites it on each login
     * event.
     */
    private val mutableLoggedIn = MutableStateFlow(sessionUtil.isUserLoggedIn())
    val loggedIn = mutableLoggedIn.asStateFlow()
    /**
     * Read once at construction, and its trackers are passed to every tracking call below.
     */
    val supportedTrackers = supportedTrackerProvider.getSupportedTrackers()
    //endregion

    //region Lifecycle
    init {
        // With no user logged in, ShowLoading is emitted during construction, before any ad is
        // requested.
        if (!isLoggedIn()) {
            showLoading()
        }
        // The subscription lives until onCleared disposes it.
        listenForLoginEventUseCase.listen(LoginEventObserver(), null)
    }

    /**
     * Disposes the login listener so it stops calling into this view model once the view model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        listenForLoginEventUseCase.dispose()
    }
    //endregion

    inner class AlertCheckObserver(private val jobAdId: String) : ResultObserver<Boolean>() {
        /**
         * A true result resets the new-offers count for the current listing's alert and then opens
         * the ad. A false result emits ShowError and logs instead.
         */
        override fun onSuccess(value: Boolean) {
            if (value) {
                // The alert id is read from currentListing at callback time and passed as a
                // string, or null when there is no listing or alert id.
                resetNewOffersCountForAlertUseCase.execute(EmptyObserver(), currentListing?.alertId?.toString())
                openJobAd(jobAdId = jobAdId)
            } else {
                events.value = HarmonisedJobAdEvent.ShowError
                Timber.e("Something went wrong! The user clicked a push notification for which no alert existed in the database.")
            }
        }

        /**
         * Failure of the check is handled like an invalid alert: the user sees ShowError.
         */
        override fun onError(throwable: Throwable) {
            events.value = HarmonisedJobAdEvent.ShowError
            Timber.e(throwable)
        }
    }

    /**
     * Passed to applicationInitializerProxy.initialize, so the ad opens only after initialization
     * reports that it has finished.
     */
    inner class NotificationActionListener(private val jobAdId: String) : NotificationCallback {

        override fun onInitializationStarted() {}

        override fun onInitializationFinished() {
            // A push notification entry first checks that its alert is valid. A saved-job
            // notification entry opens the ad directly.
            if (entryPoint == SCListingScreenEntryPoint.SinglePushNotification) {
                checkAlertValidityFor(jobAdId)
            } else {
                openJobAd(jobAdId = jobAdId)
            }
        }
    }

    /**
     * Keeps loggedIn in step with login events.
     */
    inner class LoginEventObserver : EventObserver<LoginEvents.LoginEventData>() {
        public override fun onNext(loginEvent: LoginEvents.LoginEventData) {
            mutableLoggedIn.value = loginEvent.isLoggedIn
            // A pending Apply request is retried on each login event, because applyIfReady may
            // have skipped it earlier while a condition was unmet.
            if (applyRequested) {
                applyIfReady()
            }
        }
    }

    /**
     * One-shot actions for the screen, posted through events.
     */
    sealed class HarmonisedJobAdEvent {

        /**
         * Emitted only when the HARMONIZED_APPLY flag is off. The click path sets applyOpenType to
         * 1.
         */
        data class OpenApply(
            val jobAdData: JobAdData,
            val applyOpenType: Int = 0
        ) : HarmonisedJobAdEvent()

        /**
         * The click path in openHarmonisedApply sets applyOpenType to 1. The automatic path in
         * applyIfReady leaves the default 0.
         */
        data class OpenHarmonisedApply(
            val jodAdId: String,
            val harmonisedJodAdId: String,
            val jobAdPerformance: String?,
            val applyOpenType: Int = 0,
            val applyWebConfig: ApplyWebConfig
        ) : HarmonisedJobAdEvent()

        class ShowCountry(val country: String) : HarmonisedJobAdEvent()
        object ShowAppRatingPrompt : HarmonisedJobAdEvent()
        object ShowLoading : HarmonisedJobAdEvent()
        object ShowError : HarmonisedJobAdEvent()
        object CloseScreen : HarmonisedJobAdEvent()
    }

    //region Public methods
    /**
     * Goes back to the previous job ad, or closes the screen when there is none
     */
    fun goBack() {
        // With no history the back action leaves the screen.
        if (jobAdHistory.isEmpty()) {
            events.value = HarmonisedJobAdEvent.CloseScreen
        } else {
            // A restored ad is not marked as seen a second time when it finishes loading.
            firstLoad = false
            // A null entry means no ad was shown before the recommendation click, so the screen
            // closes.
            val prevJobAdState = jobAdHistory.pop() ?: run {
                events.value = HarmonisedJobAdEvent.CloseScreen
                return
            }
            // The saved ids and config are restored, so updateJobAdState starts no fetch when both
            // are present. The restored state records applyRequested as false.
            openJobAd(
                jobAdId = prevJobAdState.jobAdId,
                harmonisedJobAdId = prevJobAdState.harmonisedJobAdId,
                jobAdPerformance = prevJobAdState.jobAdPerformance,
                recommendationTracking = prevJobAdState.recommendationTracking,
                entryPoint = prevJobAdState.entryPoint,
                applyRequested = false,
                applyWebConfig = prevJobAdState.applyWebConfig
            )
        }
    }

    /**
     * Loads the job ad for the given listing and entry point
     */
    fun loadJobAd(
        jobAdId: String,
        listing: ListingDetails?,
        entryPoint: SCListingScreenEntryPoint?,
        applyRequested: Boolean) {
        // Each call replaces the whole screen context. It does not clear jobAdHistory.
        this.jobAdId = jobAdId
        this.currentListing = listing
        this.entryPoint = entryPoint
        this.firstLoad = true
        // A request counts only when the entry point allows it. For example, applyRequested true
        // with a null entry point gives false.
        this.applyRequested = applyRequested && entryPoint?.isApplyRequestAllowed == true
        when {
            // the entry point starts Apply directly
            entryPoint?.isApplyEntryPoint == true -> startApply(jobAdId)
            // Notification entry points wait for app initialization before opening.
            isNotificationEntryPoint() -> showNotificationDialog(jobAdId)
            else -> openJobAd(jobAdId = jobAdId)
        }
    }

    /**
     * Marks applyRequested false so that Apply is not opened again
     */
    fun resetApplyRequested() {
        // Lets the screen cancel a pending automatic Apply, so later loads or login events do not
        // open it.
        applyRequested = false
    }

    /**
     * Handler for JobAdLoaded event, marks the listing as seen on first load and tracks the job ad view
     */
    fun onJobAdLoaded(jobAdData: JobAdData) {
        // This runs even when jobAdId is null: it stores the performance string, sets jobAdLoaded,
        // and may emit automatic Apply.
        updateJobAdPerformance(jobAdData.jobAdPerformance)
        jobAdData.jobAdId?.let { jobAdId ->
            if (firstLoad) {
                // Marking as seen happens only while firstLoad is true, so ads restored by goBack
                // are skipped.
                markListingAsSeenUseCase.executeCompletable(params = MarkListingAsSeenUseCase.Params(jobAdId))
            }
            // A view is tracked on every load, including reloads from history.
            trackJobAdView(jobAdId, jobAdPerformance = jobAdData.jobAdPerformance)
        }
    }

    /**
     * Handler for ApplyClick event, determines whether to open Apply or harmonised Apply,
     * loading the apply config or translating the job ad id first if necessary
     */
    fun onApplyClicked(jobAdData: JobAdData) {
        // With harmonised Apply off, the legacy OpenApply event is emitted at once. No click
        // tracking or config lookup happens on this path.
        if (!featureResolver.isEnabled(FeatureFlag.HARMONIZED_APPLY)) {
            events.value = HarmonisedJobAdEvent.OpenApply(
                jobAdData,
                applyOpenType = 1
            )
            return
        }

        val harmonisedJobAdId = jobAdData.harmonisedJobAdId
        val jobAdId = jobAdData.jobAdId
        val state = mutableJobAdState.value
        val applyWebConfig = state?.applyWebConfig

        // The first matching case wins. With a harmonised id and a config, Apply opens now. With
        // an id but no config, the config is fetched. With no harmonised id, the id is translated
        // first and the config fetched after that.
        when {
            jobAdId == null -> events.value = HarmonisedJobAdEvent.ShowError
            harmonisedJobAdId != null && applyWebConfig != null -> openHarmonisedApply(
                jobAdId,
                harmonisedJobAdId,
                applyWebConfig,
                jobAdData.jobAdPerformance
            )
            // The fetched config opens Apply only if jobAdLoaded is true when the fetch returns;
            // otherwise it is just stored in the state.
            harmonisedJobAdId != null -> getApplyWebConfig(jobAdId, harmonisedJobAdId, openApplyWhenLoaded = true, jobAdPerformance = jobAdData.jobAdPerformance)
            else -> translateJobAdId(jobAdId, true)
        }

    }

    /**
     * handler for recommendation click - opens job ad, pushes the current state on the history stack
     */
    fun onRecommendationClicked(item: JobAdData) {
        // Clicks without an id, or on the ad already shown, do nothing.
        item.jobAdId?.let { jobAdId ->
            if (mutableJobAdState.value?.jobAdId != jobAdId) {
                // The current state, which may be null, is pushed so that goBack can return to it.
                jobAdHistory.push(mutableJobAdState.value)
                firstLoad = true
                // Automatic Apply for the new ad waits until that ad reports it has loaded.
                jobAdLoaded = false
                openJobAd(
                    jobAdId = jobAdId,
                    harmonisedJobAdId = item.harmonisedJobAdId,
                    jobAdPerformance = item.jobAdPerformance,
                    recommendationTracking = createRecommendationEntry(recommendationPosition = null),
                    entryPoint = SCListingScreenEntryPoint.Recommendation,
                    applyRequested = true
                )
            }
        }
    }

    /**
     * handler for JobAdSaved event
     */
    fun onJobAdSaved(jobAdData: JobAdData) {
        // Tracking needs an id, but the saved event below is emitted even without one.
        jobAdData.jobAdId?.let { jobAdId ->
            val isCurrent = jobAdId == this@HarmonisedJobAdViewModel.jobAdId
            // The original ad keeps its listing's recommendation tracking. Any other ad is tracked
            // with the fixed recommender entry and no position.
            val recommendationEntry = if (isCurrent) {
                currentListing?.recommendationTracking
            } else {
                createRecommendationEntry(recommendationPosition = null)
            }
            val trackingSource = TrackingSource.TrackingSourceFactory.create(jobAdData.source, isCurrent)
            // recommenderCode is o_2.j applied to the performance string, or null when there is
            // none.
            eventTrackingRepository.trackJobAdSavedEvent(
                jobAdId = jobAdId,
                recommendationTracking = recommendationEntry,
                trackingSource = trackingSource,
                recommenderCode = jobAdData.jobAdPerformance?.let { o_2.j(it) },
                trackers = supportedTrackers.trackers
            )
        }

        // The rating prompt check runs only after the saved event completes, and a true result
        // emits ShowAppRatingPrompt.
        emitEventSavedUseCase.executeCompletable(callback = {
            shouldShowPromptUseCase.executeSingle(onSuccess = { shouldShowAppRatingPrompt ->
                if (shouldShowAppRatingPrompt) {
                    onAlertConfirmed()
                }
            })
        })
    }

    /**
     * general handler to notify tracking repository when Job Ad card is opened
     */
    fun onJobAdOpened(jobAdData: JobAdData) {
        // Chooses the recommendation entry and tracking source the same way onJobAdSaved does.
        jobAdData.jobAdId?.let { jobAdId ->
            val isCurrent = jobAdId == this@HarmonisedJobAdViewModel.jobAdId
            val recommendationEntry = if (isCurrent) {
                currentListing?.recommendationTracking
            } else {
                createRecommendationEntry(recommendationPosition = null)
            }
            eventTrackingRepository.trackJobAdOpenedEvent(
                jobAdId,
                recommendationEntry,
                TrackingSource.TrackingSourceFactory.create(
                    jobAdData.source,
                    isCurrent
                ),
                supportedTrackers.trackers
            )
        }
    }
    //endregion

    //region Private methods

    private fun updateJobAdState(state: HarmonisedJobAdState) {
        // The state is replaced only when the ad id changes, so a same-id call keeps values
        // already stored, such as a fetched config. The checks below still read the argument.
        if (mutableJobAdState.value?.jobAdId != state.jobAdId) {
            mutableJobAdState.value = state
        }
        val harmonisedJobAdId = state.harmonisedJobAdId
        when {
            // These lookups use the applyRequested field, not state.applyRequested. When both the
            // harmonised id and the config are present, nothing is fetched.
            harmonisedJobAdId == null -> translateJobAdId(state.jobAdId, applyRequested)
            state.applyWebConfig == null -> getApplyWebConfig(state.jobAdId, harmonisedJobAdId, applyRequested)
        }
    }

    /**
     * basic method to change jobAd screen state
     */
    private fun openJobAd(
        jobAdId: String,
        harmonisedJobAdId: String? = null,
        jobAdPerformance: String? = null,
        recommendationTracking: RecommendationTracking? = currentListing?.recommendationTracking,
        entryPoint: SCListingScreenEntryPoint? = this@HarmonisedJobAdViewModel.entryPoint,
        applyRequested: Boolean = true,
        applyWebConfig: ApplyWebConfig? = null
    ) {
        // Builds the state from the arguments, with defaults taken from currentListing and the
        // stored entry point.
        val state = HarmonisedJobAdState(
            jobAdId = jobAdId,
            harmonisedJobAdId = harmonisedJobAdId,
            jobAdPerformance = jobAdPerformance,
            applyWebConfig = applyWebConfig,
            recommendationTracking = recommendationTracking,
            entryPoint = entryPoint,
            applyRequested = applyRequested
        )
        updateJobAdState(state)
        // A page view is tracked on every open, but only while currentListing is non-null.
        trackPageView(recommendationTracking)
    }

    private fun showNotificationDialog(jobAdId: String) {
        // Opening continues in NotificationActionListener once initialization finishes.
        applicationInitializerProxy.initialize(NotificationActionListener(jobAdId))
    }

    private fun openHarmonisedApply(jobAdId: String, harmonisedJobAdId: String, applyWebConfig: ApplyWebConfig, jobAdPerformance: String?) {
        // The pending request is cleared before the event is emitted, so a later applyIfReady does
        // not open Apply again.
        applyRequested = false
        trackApplyClick(jobAdId, jobAdPerformance)
        events.value = HarmonisedJobAdEvent.OpenHarmonisedApply(
            jodAdId = jobAdId,
            harmonisedJodAdId = harmonisedJobAdId,
            jobAdPerformance = jobAdPerformance,
            applyOpenType = 1,
            applyWebConfig = applyWebConfig
        )
    }

    /**
     * Opens Apply automatically only when all four conditions hold. It is called after each ad
     * load and each login event.
     */
    private fun applyIfReady() {
        // Without a state there is nothing to open.
        val state = jobAdState.value ?: return
        val applyWebConfig = state.applyWebConfig
        val harmonisedJobAdId = state.harmonisedJobAdId
        if (applyRequested && jobAdLoaded && applyWebConfig != null && harmonisedJobAdId != null) {
            applyRequested = false
            events.value = HarmonisedJobAdEvent.OpenHarmonisedApply(
                jodAdId = state.jobAdId,
                harmonisedJodAdId = harmonisedJobAdId,
                jobAdPerformance = state.jobAdPerformance,
                applyWebConfig = applyWebConfig
            )
        }
    }

    /**
     * Method which converts applyUrl to Uri for deeplink opening
     */
    private fun getApplyUri(): Uri? {
        // Null when there is no listing or no apply URL.
        return currentListing?.applyUrl?.let { Uri.parse(it) }
    }

    private fun trackApplyClick(jobAdId: String, jobAdPerformance: String?) {
        // The performance string is sent as the cross-origin id, and the entry point is always the
        // complete-application call to action.
        eventTrackingRepository.trackApplyClickEvent(
            jobAdId = jobAdId,
            crossOriginJobAdId = jobAdPerformance,
            recommendationTracking = currentListing?.recommendationTracking,
            entryPoint = SCListingScreenEntryPoint.ResultListCallToAction.CompleteApplication
        )
    }

    /**
     * Tracking for individual job ad views, includes job ad id, performance, entry point
     * and recommendation tracking
     */
    private fun trackJobAdView(jobAdId: String, jobAdPerformance: String?) {
        // The originally loaded ad is tracked with the listing's context. Any other ad is tracked
        // as a recommendation with no session and the fixed recommender entry.
        val isCurrent = jobAdId == this@HarmonisedJobAdViewModel.jobAdId
        if (isCurrent) {
            jobAdEventTrackingRepository.trackJobAdViewEvent(
                currentJobAdId = jobAdId,
                crossOriginJobAdId = jobAdPerformance,
                entryPoint = entryPoint,
                hasValidSessionId = (currentListing?.sessionId != null),
                automaticRecommendationId = currentListing?.applyUrl,
                recommendationTracking = currentListing?.recommendationTracking,
                trackers = supportedTrackers.trackers
            )
        } else {
            jobAdEventTrackingRepository.trackJobAdViewEvent(
                currentJobAdId = jobAdId,
                crossOriginJobAdId = jobAdPerformance,
                entryPoint = SCListingScreenEntryPoint.Recommendation,
                hasValidSessionId = false,
                automaticRecommendationId = null,
                recommendationTracking = createRecommendationEntry(recommendationPosition = null),
                trackers = supportedTrackers.trackers
            )
        }
    }

    /**
     * Tracking for individual job ad views, but includes different parameters compared to jobAdView tracking
     */
    private fun trackPageView(recommendationTracking: RecommendationTracking?) {
        // Without a listing no page view is tracked. The previous page name comes from the stored
        // entry point's screen name.
        currentListing?.let { listing ->
            val previousPageName = entryPoint?.screenName
            pageViewTrackingRepository.trackPageViewEvent(
                recommendationTracking = recommendationTracking,
                previousPageName = previousPageName,
                searchUuid = listing.searchUuid,
                trackers = supportedTrackers.trackers
            )
        }
    }

    private fun showCountry() {
        // The country comes from the apply URI. Without a URI, ShowError is emitted instead.
        getApplyUri()?.let { uri ->
            deepLinkingService.getCountry(uri).let {
                events.value = HarmonisedJobAdEvent.ShowCountry(it)
            }
        } ?: kotlin.run {
            events.value = HarmonisedJobAdEvent.ShowError
        }
    }

    private fun onAlertConfirmed() {
        events.value = HarmonisedJobAdEvent.ShowAppRatingPrompt
    }

    private fun showLoading() {
        events.value = HarmonisedJobAdEvent.ShowLoading
    }

    private fun isLoggedIn(): Boolean = sessionUtil.isUserLoggedIn()

    /**
     * Both single-notification entry points count, and either one makes loadJobAd wait for
     * initialization.
     */
    private fun isNotificationEntryPoint(): Boolean = entryPoint == SCListingScreenEntryPoint.SinglePushNotification
            || entryPoint == SCListingScreenEntryPoint.SingleSavedJobNotification

    private fun translateJobAdId(jobAdId: String, openApplyWhenLoaded: Boolean) {
        // With the flag off, translation is skipped and no event is emitted.
        if (featureResolver.isEnabled(FeatureFlag.HARMONIZED_APPLY)) {
            // The performance string is captured before the call, so the later config fetch uses
            // the value from request time.
            val jobAdPerformance = jobAdState.value?.jobAdPerformance
            translateJobAdIdUseCase.translate(
                jobAdId,
                onSuccess = { harmonisedJobAdId ->
                    mutableJobAdState.value = jobAdState.value?.copy(
                        harmonisedJobAdId = harmonisedJobAdId
                    )
                    getApplyWebConfig(jobAdId, harmonisedJobAdId, openApplyWhenLoaded, jobAdPerformance)
                },
                onError = { throwable ->
                    Timber.w(throwable)
                    events.value = HarmonisedJobAdEvent.ShowError
                }
            )
        }
    }

    private fun updateJobAdPerformance(jobAdPerformance: String?) {
        // A null state stays null, but the loaded flag is still set.
        mutableJobAdState.value = mutableJobAdState.value?.copy(jobAdPerformance = jobAdPerformance)
        jobAdLoaded = true
        applyIfReady()
    }

    private fun startApply(jobAdId: String) {
        val applyUri = getApplyUri()
        // In multi-country setups, an unsupported apply link leads to the country prompt
        // instead of opening the listing.
        if (localeUtil.isMultiCountry() && applyUri != null && !deepLinkingService.isSupported(applyUri)) {
            showCountry()
        } else {
            openListing(jobAdId)
        }
    }

    /**
     * Opens the job ad
     */
    private fun openListing(jobAdId: String) {
        openJobAd(jobAdId = jobAdId)
    }

    private fun getApplyWebConfig(
        jobAdId: String,
        harmonisedJobAdId: String,
        openApplyWhenLoaded: Boolean,
        jobAdPerformance: String? = jobAdState.value?.jobAdPerformance
    ) {
        // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared.
        viewModelScope.launch {
            val applyWebConfig = applyFlowUseCase.getApplyWebConfig(harmonisedJobAdId)
            // The config is copied into the state that is current when the fetch completes.
            mutableJobAdState.value = jobAdState.value?.copy(applyWebConfig = applyWebConfig)
            // Apply opens only if it was requested and the ad has loaded. Otherwise the stored
            // config waits for applyIfReady or a click.
            if (openApplyWhenLoaded && jobAdLoaded) {
                openHarmonisedApply(jobAdId, harmonisedJobAdId, applyWebConfig, jobAdPerformance)
            }
        }
    }

    /**
     * creates recommendation entry object from String constants
     *
     * @param recommendationPosition can be null
     */
    private fun createRecommendationEntry(recommendationPosition: Int?): RecommendationTracking {
        // Uses fixed recommender strings. Every call in this class passes a null position.
        return RecommendationTracking(
            "Listing_Listing-recommender",
            "Listing:Listing engine",
            recommendationPosition
        )
    }

    private fun checkAlertValidityFor(jobAdId: String) {
        // The alert id comes from currentListing, and AlertCheckObserver decides between opening
        // the ad and showing an error.
        checkAlertValidityUseCase.executeSingle(AlertCheckObserver(jobAdId), currentListing?.alertId?.toString())
    }
    //endregion
}
