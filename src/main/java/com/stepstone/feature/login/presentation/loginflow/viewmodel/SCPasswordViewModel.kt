/*
 * Drives a password login screen. submitLogin checks the email and password, sets the loading
 * state to Loading and runs the login use case. A LoggedIn result leads to an attempt to save the
 * credentials through the SmartLock use case. Unless that save needs user resolution, it ends in a
 * personalized welcome message. Events go out through screenEvents and the loading flag through
 * screenState, both set by direct value assignment, which LiveData only allows on the main thread.
 */
package com.stepstone.feature.login.presentation.loginflow.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.common.api.ResolvableApiException
import com.stepstone.base.core.assistedlogin.domain.interactor.SCSaveCredentialsToSmartLockUseCase
import com.stepstone.base.core.common.extension.isValidEmail
import com.stepstone.base.domain.interactor.BaseLoginInteractor.LoginResult
import com.stepstone.base.presentation.personalization.SCPersonalizedTextProvider
import com.stepstone.feature.login.domain.interactor.SCLogUserInWithPasswordUseCase
import livedata.SingleLiveEvent
import resources.R
import app.logging.Logger
import model.LoginTypeParamsModel
import assistedlogin.SmartLockCredential
import assistedlogin.SmartLockSaveResult as SmartLockResult
import toothpick.InjectConstructor
import app.repository.AnalyticsEventTracker
import app.repository.ListingAnalyticsTracker

@InjectConstructor
class SCPasswordViewModel(
    private val logUserInWithPasswordUseCase: SCLogUserInWithPasswordUseCase,
    private val textProvider: SCPersonalizedTextProvider,
    private val saveCredentialsToSmartLockUseCase: SCSaveCredentialsToSmartLockUseCase,
    private val pageViewTrackingRepository: AnalyticsEventTracker,
    private val eventTrackingRepository: ListingAnalyticsTracker
) : ViewModel() {
    sealed class LoadingState {
        object Loading : LoadingState()
        object Idle : LoadingState()
    }

    sealed class ScreenEvent {
        object LoginFailed : ScreenEvent()
        object LoginSucceeded : ScreenEvent()
        class ShowEmail(val email: String) : ScreenEvent()
        object SmartLockSkipped : ScreenEvent()
        object SmartLockSaved : ScreenEvent()
        object MissingInput : ScreenEvent()
        class WelcomeMessage(val message: String) : ScreenEvent()
        class SmartLockResolution(val apiException: ResolvableApiException) : ScreenEvent()
    }

    val screenEvents = SingleLiveEvent<ScreenEvent>()
    internal val mutableScreenState: MutableLiveData<LoadingState> = MutableLiveData()
    /**
     * Read-only view of the same mutableScreenState object, so observers see each state the view
     * model sets.
     */
    val screenState: LiveData<LoadingState> by lazy { mutableScreenState }

    /**
     * Bypasses login and SmartLock and emits the welcome message, which also resets the loading
     * state to Idle.
     */
    fun onContinueClicked() {
        showWelcomeMessage()
    }

    fun setTrackingEnabled(enabled: Boolean) =
        pageViewTrackingRepository.setTrackingEnabled(enabled)

    /**
     * Both checks must pass before anything is sent. For example, a valid email with a password of
     * "   " trims to empty and yields MissingInput. On that path the loading state is left
     * untouched.
     */
    fun submitLogin(email: String, password: String) {
        if (isEmailValid(email) && isPasswordValid(password)) {
            mutableScreenState.value = LoadingState.Loading
            logUserInWithPassword(email, password)
        } else {
            eventTrackingRepository.trackFilterRemoved("missing_input")
            screenEvents.value = ScreenEvent.MissingInput
        }
    }

    /**
     * LoggedIn goes on to the SmartLock save, and AuthenticationFailure shows the login error. Any
     * other result navigates home directly, skipping the credential save and the welcome message.
     * A use case error is handled like an authentication failure.
     */
    fun logUserInWithPassword(email: String, password: String) {
        logUserInWithPasswordUseCase.execute(
            LoginTypeParamsModel(
                username = email,
                password = password,
                loginFlow = "STANDARD"
            ), onSuccess = {
                when (it) {
                    is LoginResult.LoggedIn -> {
                        onLoginSuccess(email, password)
                    }
                    is LoginResult.Failure.AuthenticationFailure -> showLoginError()
                    else -> navigateToHome()
                }
            }, onError = {
                showLoginError()
            })
    }

    /**
     * Releases both use cases when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        logUserInWithPasswordUseCase.dispose()
        saveCredentialsToSmartLockUseCase.dispose()
    }

    /**
     * The email and password that just logged in are offered for saving. A Resolution result hands
     * its exception to the screen, while any other result or an error falls back to the welcome
     * message.
     */
    private fun onLoginSuccess(
        email: String,
        password: String
    ) {
        // This runs only after a successful login.
        saveCredentialsToSmartLockUseCase.execute(
            SmartLockCredential(
                id = email,
                password = password
            ), { smartLockResult ->
                if (smartLockResult is SmartLockResult.Resolution) {
                    // Loading is not reset on this path, so the state stays Loading until a later
                    // call such as onContinueClicked sets Idle.
                    showSmartLockResolution(smartLockResult)
                } else {
                    showWelcomeMessage()
                }
            }, {
                // A failed save is only logged. The login already succeeded, so the user still
                // gets the welcome message.
                Logger.log("Save SmartLock Credentials failed: $it")
                showWelcomeMessage()
            })
    }

    private fun showWelcomeMessage() {
        mutableScreenState.value = LoadingState.Idle
        screenEvents.value = ScreenEvent.WelcomeMessage(buildWelcomeMessage())
    }

    private fun navigateToHome() {
        mutableScreenState.value = LoadingState.Idle
        screenEvents.value = ScreenEvent.LoginSucceeded
    }

    private fun showLoginError() {
        mutableScreenState.value = LoadingState.Idle
        screenEvents.value = ScreenEvent.LoginFailed
    }

    private fun showSmartLockResolution(resolution: SmartLockResult.Resolution) {
        screenEvents.value =
            ScreenEvent.SmartLockResolution(resolution.apiException)
    }

    private fun isEmailValid(email: String) = email.isValidEmail()

    /**
     * Only emptiness after trimming whitespace is checked; no length or format rule applies to the
     * password.
     */
    private fun isPasswordValid(password: String) =
        password.trim().isNotEmpty()

    /**
     * Both a personalized and a plain string resource are passed to the text provider, which
     * resolves the final text from them.
     */
    private fun buildWelcomeMessage() =
        textProvider.getText(
            SCPersonalizedTextProvider.PersonalizedText(
                R.string.login_welcome_message_personalized,
                R.string.login_logged_in
            )
        )
}
