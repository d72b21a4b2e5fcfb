/*
 * Runs the splash screen logic for each incoming intent. It may show a greeting, then closes the
 * screen when the link can't be handled and the app was not opened from the home screen; otherwise
 * it starts deep-link tracking, app initialization, a user status check and notification
 * scheduling. The Boolean result of initialization picks the next screen. True opens the
 * first-visit screen; false goes home, but only once a recent search exists or an empty one has
 * been created. Every callback reads `intentData`, so it must be set before any of these calls
 * start, and `detachView` disposes all use cases the presenter runs.
 */
package com.stepstone.feature.splash.presentation.presenter

import android.annotation.SuppressLint
import android.net.Uri
import app.contracts.DeepLinkingService
import app.drawable2.ResourceIds
import app.models.LoginResult
import app.models.SearchCriteriaModel
import app.repository.AppConfig
import app.repository.ListingAnalyticsTracker
import app.repository.PreferencesStore
import com.stepstone.base.domain.interactor.SCCheckUserStatusUseCase
import com.stepstone.base.domain.interactor.SCCreateFirstRecentSearchInDatabaseUseCase
import com.stepstone.base.domain.interactor.SCGetRecentSearchUseCase
import com.stepstone.base.domain.interactor.ScheduleLoginNotificationUseCase
import com.stepstone.base.domain.interactor.UserEventEmitDeepLinkCidUseCase
import com.stepstone.base.presentation.personalization.SCPersonalizedTextProvider
import com.stepstone.base.util.SCUserProvider
import com.stepstone.base.util.analytics.command.event.util.SCListingDeepLinkTrackingHandler
import com.stepstone.base.util.rx.BaseSingleObserver
import com.stepstone.feature.splash.domain.interactor.SCInitApplicationOnSplashScreenUseCase
import com.stepstone.feature.splash.presentation.contract.SplashPresenter
import com.stepstone.feature.splash.presentation.contract.SplashView
import app.logging.Logger
import mvp.BasePresenter
import app.contracts.InitializationParams as BooleanParams
import javax.inject.Inject

@SuppressLint("VisibleForTests")
internal class SCSplashPresenter @Inject constructor(
    private val deepLinkingService: DeepLinkingService,
    private val eventTrackingRepository: ListingAnalyticsTracker,
    private val configRepository: AppConfig,
    private val initApplicationUseCase: SCInitApplicationOnSplashScreenUseCase,
    private val textProvider: SCPersonalizedTextProvider,
    private val preferencesRepository: PreferencesStore,
    private val userProvider: SCUserProvider,
    private val checkUserStatusUseCase: SCCheckUserStatusUseCase,
    private val getRecentSearchUseCase: SCGetRecentSearchUseCase,
    private val emitDeepLinkCidUseCase: UserEventEmitDeepLinkCidUseCase,
    private val scheduleLoginNotificationUseCase: ScheduleLoginNotificationUseCase,
    private val createFirstRecentSearchInDatabaseUseCase: SCCreateFirstRecentSearchInDatabaseUseCase) : BasePresenter<SplashView>(), SplashPresenter {

    /**
     * Set in `handleIntent` before any use case starts and read later by the result callbacks to
     * get the banner campaign; reading it before `handleIntent` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var intentData: Uri

    override fun handleIntent(data: Uri, wasOpenFromHomeScreen: Boolean, wasOpenedExternally: Boolean) {
        // The greeting is requested before the link is checked, so an invalid link that closes the
        // screen still gets it.
        showGreeting()

        intentData = data
        // On a close, none of the four calls below run, so nothing is tracked, initialized or
        // scheduled.
        if (isInvalidDeepLink(data, wasOpenFromHomeScreen)) {
            view?.close()
        } else {
            trackDeepLink(data, wasOpenedExternally)
            // Navigation happens only when this result arrives in `LoginCheckObserver`; the calls
            // after it do not affect which screen opens.
            initializeApp()
            checkLoggedInUser()
            scheduleTipsNotification()
        }
    }

    override fun detachView() {
        // Disposes each of the six use cases this presenter executes before the base class
        // detaches the view; callbacks reach the view only through `view?`.
        initApplicationUseCase.dispose()
        checkUserStatusUseCase.dispose()
        getRecentSearchUseCase.dispose()
        emitDeepLinkCidUseCase.dispose()
        createFirstRecentSearchInDatabaseUseCase.dispose()
        scheduleLoginNotificationUseCase.dispose()
        super.detachView()
    }

    private fun scheduleTipsNotification() {
        scheduleLoginNotificationUseCase.executeCompletable(callback = {
            Logger.debug("scheduleTipsAndFeedbackNotificationUseCase execution complete")
        })
    }

    private fun initializeApp() {
        // The Boolean result goes to `LoginCheckObserver`, which picks between the first-visit and
        // home paths.
        initApplicationUseCase.execute(LoginCheckObserver(), BooleanParams())
    }

    private fun showGreeting() {
        if (isOnboardingRequired()) {
            view?.setGreeting(buildGreetingText())
        }
    }

    /**
     * Opening from the home screen always counts as valid. Otherwise the deep-linking service must
     * accept the Uri: for example, a link it rejects with `wasOpenFromHomeScreen` false closes the
     * screen.
     */
    private fun isInvalidDeepLink(data: Uri, wasOpenFromHomeScreen: Boolean) = !wasOpenFromHomeScreen && !deepLinkingService.canHandle(data)

    /**
     * The greeting shows only while the remember-me preference is off.
     */
    private fun isOnboardingRequired() = !preferencesRepository.isRememberMe()

    private fun checkLoggedInUser() {
        // The status check needs user status tracking on and a stored email. With either missing, nothing
        // runs.
        if (configRepository.isUserStatusTrackingEnabled()) {
            userProvider.userModel?.email?.let {
                checkUserStatusUseCase.execute(UserStatusObserver(), it)
            }
        }
    }

    /**
     * Passes both a personalized and a plain resource id; the text provider chooses which one
     * becomes the greeting.
     */
    private fun buildGreetingText() = textProvider.getText(SCPersonalizedTextProvider.PersonalizedText(
            ResourceIds.splash_greeting_text_personalized,
            ResourceIds.splash_greeting_text
    ))

    inner class UserStatusObserver : BaseSingleObserver<LoginResult>() {
        override fun onSuccess(result: LoginResult) {
            // Stores the returned value as the search query preference; no failure handling is
            // overridden here.
            preferencesRepository.setSearchQuery(result.value)
        }
    }

    private fun createFirstRecentSearch(){
        // Saves an empty search criteria model, then navigates home from the success callback.
        createFirstRecentSearchInDatabaseUseCase.executeSingle(SearchCriteriaModel(), { navigateToDeepLink() })
    }

    private fun checkUserSession() {
        // Looks up a recent search with no parameters. If one exists, it navigates home right
        // away. If none exists or the lookup fails, it first creates one, so home opens only after
        // a recent search is in place.
        getRecentSearchUseCase.executeSingle(null, {
                        if (it.isPresent) navigateToDeepLink()
                        else createFirstRecentSearch()
        }, {
            createFirstRecentSearch()
        })
    }

    private fun navigateToDeepLink() {
        // The banner campaign is derived from the Uri stored in `handleIntent`.
        view?.navigateToHome(deepLinkingService.getBannerCampaign(intentData))
    }

    private fun trackDeepLink(data: Uri, wasOpenedExternally: Boolean) {

        // All three conditions must hold. For example, a link the service can handle that arrives
        // as a non-VIEW intent is not tracked here.
        if (configRepository.isDeepLinkingEnabled() && wasOpenedExternally && deepLinkingService.canHandle(data)) {
            eventTrackingRepository.trackDeepLink(data)
        }
        // Cid extraction runs whatever the deep-linking flag says; the event is emitted only when
        // a cid is found, and completion is ignored.
        SCListingDeepLinkTrackingHandler.run { data.extractCid() }?.let {
            emitDeepLinkCidUseCase.executeCompletable(UserEventEmitDeepLinkCidUseCase.Params(it), {})
        }
    }

    inner class LoginCheckObserver: BaseSingleObserver<Boolean>() {
        /**
         * If the view is already gone, nothing happens. Otherwise the theme is applied first, so
         * either following screen uses it.
         */
        override fun onSuccess(o: Boolean) {
            view?.let {
                it.updateTheme()

                if(o) {
                    it.navigateToFirstVisit(deepLinkingService.getBannerCampaign(intentData))
                } else {
                    checkUserSession()
                }
            }
        }
    }
}
