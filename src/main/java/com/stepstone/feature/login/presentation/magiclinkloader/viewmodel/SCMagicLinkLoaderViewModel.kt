/*
 * Drives magic-link login for the loader screen. logInWithMagicLink runs the login use case, and
 * its success callback turns the LoginResult into a MagicLinkEvent posted on events. A logged-in
 * result first activates the user with the same Uri, then refreshes the profile when a current
 * user exists, and finally posts Success with the welcome text. Any other result posts Failure.
 * registerLoginSource and trackPageView forward to their repositories, and onCleared disposes the
 * login use case.
 */
package com.stepstone.feature.login.presentation.magiclinkloader.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.stepstone.base.domain.interactor.BaseLoginInteractor
import com.stepstone.base.domain.interactor.SCUpdateUserProfileUseCase
import com.stepstone.base.presentation.personalization.SCPersonalizedTextProvider
import com.stepstone.feature.login.domain.interactor.SCActivateUserUseCase
import com.stepstone.feature.login.domain.interactor.SCLogUserInWithMagicLinkUseCase
import livedata.SingleLiveEvent
import toothpick.InjectConstructor
import strings.StringIds
import app.repository.AnalyticsEventTracker
import app.repository.LoginFlowNavigator
import app.repository.UserRepository

@InjectConstructor
class SCMagicLinkLoaderViewModel(
    private val logInWithMagicLinkUseCase: SCLogUserInWithMagicLinkUseCase,
    private val activateUserUseCase: SCActivateUserUseCase,
    private val pageViewTrackingRepository: AnalyticsEventTracker,
    private val textProvider: SCPersonalizedTextProvider,
    private val updateUserProfileUseCase: SCUpdateUserProfileUseCase,
    private val userRepository: UserRepository,
    private val registerLoginSourceRepository: LoginFlowNavigator
) : ViewModel() {

    /**
     * Channel through which the activity receives the login outcome.
     */
    val events = SingleLiveEvent<MagicLinkEvent>()

    /**
     * Reached only through the use case's onSuccess callback; a completed call whose result has
     * isLoggedIn false still becomes Failure.
     */
    private fun onLoginResult(uri: Uri, result: BaseLoginInteractor.LoginResult) = if (result.isLoggedIn) {
        activateUser(uri)
        maybeUpdateUserProfileInfo()
        events.value = MagicLinkEvent.Success(getWelcomeMessage())
    } else {
        events.value = MagicLinkEvent.Failure
    }

    private fun getWelcomeMessage() = textProvider.getText(
        SCPersonalizedTextProvider.PersonalizedText(
            StringIds.login_welcome_message_personalized,
            StringIds.login_logged_in
        )
    )

    /**
     * When getCurrentUser returns null no update is started and nothing else changes.
     */
    fun maybeUpdateUserProfileInfo() {
        val user = userRepository.getCurrentUser()
        if (user != null) {
            updateUserProfileUseCase.execute(params = user)
        }
    }

    private fun activateUser(uri: Uri) = activateUserUseCase.execute(params = uri)

    /**
     * Only onSuccess is passed, so only results delivered through it produce an event.
     */
    fun logInWithMagicLink(magicLink: Uri) =
        logInWithMagicLinkUseCase.execute(params = magicLink, onSuccess = {
            onLoginResult(magicLink, it)
        })

    fun registerLoginSource() = registerLoginSourceRepository.openRegistration()

    fun trackPageView() = pageViewTrackingRepository.trackFlush()

    public override fun onCleared() {
        logInWithMagicLinkUseCase.dispose()
    }

    /**
     * Success holds the already resolved welcome text; Failure is an object because it carries no
     * data.
     */
    sealed class MagicLinkEvent {

        class Success(val message: String) : MagicLinkEvent()

        object Failure : MagicLinkEvent()
    }
}
