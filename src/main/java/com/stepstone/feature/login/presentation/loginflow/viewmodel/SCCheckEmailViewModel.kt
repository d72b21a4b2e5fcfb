/*
 * Drives an email-first login screen: it checks a typed email, asks a use case for the account's
 * status, and turns each result into a one-shot Action plus a Loading or Idle ViewState for the
 * screen to observe. Smart Lock and social login delegates report back through the callback
 * interfaces this class implements. Those callbacks feed the same existing-user, new-user, welcome
 * and reset paths that a typed email uses. The assistedLoginInProgress flag is set when a social
 * login starts or a token arrives, and cleared on existing-user, new-user, welcome, failure,
 * cancel and email-entered outcomes. onCleared disposes both use cases and releases the delegates.
 */
package com.stepstone.feature.login.presentation.loginflow.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.features.FeatureFlag
import app.contracts.FeatureResolver
import app.login.LoginProvider
import app.models.LoginResult
import app.repository.AnalyticsEventTracker
import app.repository.ListingAnalyticsTracker
import com.google.android.gms.common.api.ResolvableApiException
import com.stepstone.base.core.assistedlogin.presentation.smartlock.SCSmartLockDelegateImpl
import com.stepstone.base.core.assistedlogin.presentation.smartlock.SmartLockDelegate
import com.stepstone.base.core.assistedlogin.presentation.sociallogin.SCSocialLoginDelegateImpl
import com.stepstone.base.core.assistedlogin.presentation.sociallogin.SocialLoginDelegate
import com.stepstone.base.core.assistedlogin.presentation.sociallogin.SCSocialLoginViewAuthenticator
import com.stepstone.base.domain.interactor.SCCheckUserStatusUseCase
import com.stepstone.base.domain.interactor.SCSendMagicLinkUseCase
import com.stepstone.base.domain.model.SCUserRegisterModel
import com.stepstone.base.presentation.personalization.SCPersonalizedTextProvider
import com.stepstone.base.util.HapticFeedback
import com.stepstone.base.core.common.extension.exhaustive
import com.stepstone.base.core.common.extension.isValidEmail
import livedata.SingleLiveEvent
import assistedlogin.SmartLockCredential
import assistedlogin.SocialUserValidationModel
import resources.R
import toothpick.InjectConstructor
import logintracking.LoginEventTrackingRepository

@InjectConstructor
class SCCheckEmailViewModel(
    private val checkUserStatusUseCase: SCCheckUserStatusUseCase,
    private val personalizedTextProvider: SCPersonalizedTextProvider,
    private val sendMagicLinkUseCase: SCSendMagicLinkUseCase,
    private val featureResolver: FeatureResolver,
    private val pageViewTrackingRepository: AnalyticsEventTracker,
    private val eventTrackingRepository: ListingAnalyticsTracker,
    private val loginEventTrackingRepository: LoginEventTrackingRepository,
    private val smartLockDelegate: SCSmartLockDelegateImpl,
    private val socialLoginDelegate: SCSocialLoginDelegateImpl,
    private val hapticFeedback: HapticFeedback
) : ViewModel(), SmartLockDelegate.SmartLockCallbacks, SocialLoginDelegate.SocialLoginCallbacks, SCSocialLoginViewAuthenticator.SocialLoginListener {

    /**
     * Two-state load indicator; observers read it through screenState.
     */
    sealed class ViewState {
        object Loading : ViewState()
        object Idle : ViewState()
    }

    /**
     * Commands the screen reacts to; the class variants carry the email, model, provider name or
     * exception that the reaction needs.
     */
    sealed class Action {
        object Dismiss : Action()
        object Back : Action()

        class SocialLoginFailure(val socialLoginProviderName: String) : Action()
        class SocialLoginError(val socialLoginProviderName: String) : Action()
        class NewUserRegistration(val user: SCUserRegisterModel) : Action()
        /**
         * isUserLocked is false on the UserExists magic-link path and true on the UserLocked
         * fallback path.
         */
        class AccountExists(val email: String, val isUserLocked: Boolean) : Action()
        class ExistingUser(val email: String) : Action()
        class MagicLinkSent(val email: String) : Action()
        class ErrorMessage(val message: String) : Action()
        class EmailEntered(val email: String) : Action()
        class SmartLockResolution(val apiException: ResolvableApiException) : Action()

        object InvalidEmail : Action()
        object Cancelled : Action()
        object RegistrationUnavailable : Action()
        object Reset : Action()
    }

    val screenAction = SingleLiveEvent<Action>()
    /**
     * Exposes the same instance as mutableScreenState as read-only LiveData, so values set on the
     * mutable one reach observers of this one.
     */
    val screenState: LiveData<ViewState> by lazy {
        mutableScreenState
    }

    @VisibleForTesting
    internal val mutableScreenState = MutableLiveData<ViewState>()

    /**
     * True while an assisted login runs, between onSocialLoginStarted or onSocialLoginWithToken
     * and an outcome callback; only restoreScreenState reads it.
     */
    @VisibleForTesting
    internal var assistedLoginInProgress = false

    fun trackPageView(screen: String) {
        pageViewTrackingRepository.trackTag(screen)
    }

    fun onCancelClicked() {
        eventTrackingRepository.trackListingClosed()
        screenAction.value = Action.Back
    }

    fun onInfoClicked() {
        eventTrackingRepository.trackShare()
        screenAction.value = Action.Dismiss
    }

    /**
     * Invalid input emits only InvalidEmail, with no tracking and no network call. Valid input
     * shows Loading before the asynchronous check, and the check's callbacks later post Idle.
     */
    fun onEmailSubmitted(email: String) {
        if (email.isValidEmail()) {
            loginEventTrackingRepository.trackEmailSubmitted()
            mutableScreenState.postValue(ViewState.Loading)
            checkUserStatus(email)
        } else {
            screenAction.postValue(Action.InvalidEmail)
        }
    }

    // Shows Loading again while an assisted login is still running, Idle otherwise
    fun restoreScreenState() {
        mutableScreenState.value = if (assistedLoginInProgress) ViewState.Loading else ViewState.Idle
    }

    /**
     * On success it shows AccountExists with isUserLocked false. On failure it tracks the failure
     * and falls back to the plain ExistingUser screen, so the user still has a way forward without
     * the link.
     */
    fun sendMagicLinkForExistingUser(email: String) {
        sendMagicLinkUseCase.execute(
            email,
            { showExistingUser(email) },
            {
                loginEventTrackingRepository.trackMagicLinkFailure()
                showExistingUserScreen(email)
            }
        )
    }

    /**
     * The MAGIC_LINKS flag picks between sending a link and showing the existing-user screen. The
     * flag is cleared right away, while the link request may still be pending.
     */
    private fun handleExistingUser(email: String) {
        if (isMagicLinksEnabled()) {
            sendMagicLinkForExistingUser(email)
        } else {
            showExistingUserScreen(email)
        }
        assistedLoginInProgress = false
    }

    /**
     * Handles a locked account. With magic links on, a sent link leads to AccountExists with
     * isUserLocked true and a failed send resets the screen; with the flag off it resets at once.
     */
    private fun handleExistingUserFallback(email: String) {
        if (isMagicLinksEnabled()) {
            sendMagicLinkAndShow(email)
        } else {
            resetScreen()
        }
        assistedLoginInProgress = false
    }

    /**
     * The welcome text travels in an ErrorMessage action, and ViewState is left unchanged. It uses
     * setValue, so it must run on the main thread.
     */
    private fun showWelcomeMessage() {
        screenAction.value = Action.ErrorMessage(getWelcomeMessage())
        assistedLoginInProgress = false
    }

    private fun showExistingUser(email: String) {
        mutableScreenState.postValue(ViewState.Idle)
        screenAction.postValue(Action.AccountExists(email, false))
    }

    private fun showLockedUser(email: String) {
        mutableScreenState.postValue(ViewState.Idle)
        screenAction.postValue(Action.AccountExists(email, true))
    }

    private fun resetScreen() {
        mutableScreenState.postValue(ViewState.Idle)
        screenAction.postValue(Action.Reset)
    }

    /**
     * NATIVE_REGISTRATION decides between the registration screen and RegistrationUnavailable.
     * Both typed-email and social new users come through here.
     */
    private fun handleNewUser(user: SCUserRegisterModel) {
        if (featureResolver.isEnabled(FeatureFlag.NATIVE_REGISTRATION)) {
            showNewUserRegistration(user)
        } else {
            showRegistrationUnavailable()
        }
        assistedLoginInProgress = false
    }

    /**
     * Passes both a personalized and a generic string resource; the provider decides which text
     * comes back.
     */
    private fun getWelcomeMessage(): String {
        return personalizedTextProvider.getText(
            SCPersonalizedTextProvider.PersonalizedText(
                personalizedResId = R.string.login_welcome_message_personalized,
                genericResId = R.string.login_logged_in
            )
        )
    }

    private fun showMagicLinkSent(email: String) {
        mutableScreenState.postValue(ViewState.Idle)
        screenAction.postValue(
            Action.MagicLinkSent(email)
        )
    }

    private fun showNewUserRegistration(user: SCUserRegisterModel) {
        mutableScreenState.postValue(ViewState.Idle)
        screenAction.postValue(
            Action.NewUserRegistration(user)
        )
    }

    private fun showExistingUserScreen(email: String) {
        mutableScreenState.postValue(ViewState.Idle)
        screenAction.postValue(Action.ExistingUser(email))
    }

    private fun showRegistrationUnavailable() {
        mutableScreenState.postValue(ViewState.Idle)
        screenAction.postValue(Action.RegistrationUnavailable)
    }

    fun checkUserStatus(email: String) {
        checkUserStatusUseCase.execute(
            email,
            onSuccess = { result ->

                when (result) {
                    LoginResult.UserExists, LoginResult.UserInactive -> handleExistingUser(email)
                    LoginResult.UserDoesNotExist -> handleNewUser(SCUserRegisterModel(email = email))
                    // Shows MagicLinkSent without calling sendMagicLinkUseCase here.
                    LoginResult.TooManyLoginAttempts -> showMagicLinkSent(email)
                    LoginResult.UserLocked -> handleExistingUserFallback(email)
                    LoginResult.GeneralError -> {
                        onHapticResetRequested()
                    }
                }.exhaustive
            }, onError = {
                onHapticResetRequested()
            }
        )
    }

    /**
     * GeneralError and any use-case error both end here. Haptic feedback is reset first, then the
     * screen returns to Idle with a Reset action.
     */
    private fun onHapticResetRequested() {
        hapticFeedback.reset()
        resetScreen()
    }

    /**
     * Saving is handed to the Smart Lock delegate; this class keeps no record of the credential.
     */
    fun onSmartLockCredentialSelected(credential: SmartLockCredential) {
        smartLockDelegate.saveCredential(credential)
    }

    /**
     * init(this) runs before requestCredentials so the delegate already holds this ViewModel as
     * its callback target when results arrive.
     */
    fun startSmartLock() {
        smartLockDelegate.init(this)
        smartLockDelegate.requestCredentials()
    }

    /**
     * Marks the assisted flow as running, so restoreScreenState brings Loading back until an
     * outcome clears the flag.
     */
    override fun onSocialLoginStarted() {
        assistedLoginInProgress = true
        mutableScreenState.postValue(ViewState.Loading)

    }

    /**
     * Sets Loading synchronously before validation is handed to the social login delegate, so this
     * must be called on the main thread.
     */
    override fun onSocialLoginValidate(userValidationModel: SocialUserValidationModel) {
        mutableScreenState.value = ViewState.Loading
        socialLoginDelegate.validate(userValidationModel)
    }

    /**
     * A validated social user goes down the same existing-user path as a typed email, using the
     * provider's email.
     */
    override fun onSocialLoginSuccess(userValidationModel: SocialUserValidationModel) {
        handleExistingUser(userValidationModel.email)
    }

    override fun onWelcomeRequested() {
        showWelcomeMessage()
    }

    /**
     * Reports the provider name so the screen can name it. The Loading state set earlier is left
     * as is.
     */
    override fun onSocialLoginFailure(userValidationModel: SocialUserValidationModel) {
        eventTrackingRepository.trackFilterRemoved("social_login_failure")
        screenAction.value = Action.SocialLoginFailure(userValidationModel.loginType.getProviderName())

        assistedLoginInProgress = false
    }

    /**
     * Cancel and abort behave the same: Reset, Idle and the flag cleared.
     */
    override fun onSocialLoginCancelled() {
        screenAction.value = Action.Reset
        mutableScreenState.value = ViewState.Idle
        assistedLoginInProgress = false
    }

    override fun onSocialLoginRejected(userValidationModel: SocialUserValidationModel) {
        screenAction.value = Action.SocialLoginError(userValidationModel.loginType.getProviderName())
        assistedLoginInProgress = false
    }

    /**
     * Only emits Cancelled; ViewState and the in-progress flag stay unchanged.
     */
    override fun onSocialLoginDone() {
        screenAction.postValue(Action.Cancelled)
    }

    override fun onSmartLockResolutionRequired(apiException: ResolvableApiException) {
        screenAction.postValue(Action.SmartLockResolution(apiException))
    }

    /**
     * Copies the provider profile into a registration model; a missing first or last name becomes
     * an empty string. For example, firstName null gives "".
     */
    override fun handleNewSocialUser(userValidationModel: SocialUserValidationModel) {
        val socialUserRegistrationModel = SCUserRegisterModel(
            email = userValidationModel.email,
            firstName = userValidationModel.firstName ?: "",
            lastName = userValidationModel.lastName ?: "",
            loginType = userValidationModel.loginType
        )

        handleNewUser(socialUserRegistrationModel)
    }

    private fun isMagicLinksEnabled(): Boolean {
        return featureResolver.isEnabled(FeatureFlag.MAGIC_LINKS)
    }

    /**
     * Sends a link for a locked account and reports AccountExists with isUserLocked true once it
     * completes; on error it resets the screen instead.
     */
    private fun sendMagicLinkAndShow(email: String) {
        sendMagicLinkUseCase.execute(
            email,
            onComplete = {
                showLockedUser(
                    email
                )
            },
            onError = {
                resetScreen()
            }
        )
    }

    /**
     * Same tracking and failure action as onSocialLoginFailure, but keyed by the provider type
     * because no validation model exists yet.
     */
    override fun onSocialLoginTypeFailure(socialLoginType: LoginProvider) {
        eventTrackingRepository.trackFilterRemoved("social_login_failure")
        screenAction.value = Action.SocialLoginFailure(socialLoginType.getProviderName())
        assistedLoginInProgress = false
    }

    /**
     * Marks the flow as running and registers this as the delegate's callback target before the
     * token login starts. No Loading state is posted here.
     */
    override fun onSocialLoginWithToken(loginType: LoginProvider, token: String) {
        assistedLoginInProgress = true

        socialLoginDelegate.init(this)
        socialLoginDelegate.loginWithToken(loginType, token)
    }

    override fun onSocialLoginAborted() {
        screenAction.value = Action.Reset
        mutableScreenState.value = ViewState.Idle
        assistedLoginInProgress = false
    }

    /**
     * A retry reuses the existing-user path with the model's email.
     */
    override fun onSocialLoginRetry(userValidationModel: SocialUserValidationModel) {
        handleExistingUser(userValidationModel.email)
    }

    /**
     * Hands the email back to the screen as EmailEntered and leaves the assisted flow.
     */
    override fun onEmailEntered(email: String) {
        mutableScreenState.postValue(ViewState.Idle)
        screenAction.postValue(Action.EmailEntered(email))
        assistedLoginInProgress = false
    }

    override fun onSocialLoginRestart() {
        showWelcomeMessage()
    }

    /**
     * Public so the screen can release both delegates early; onCleared calls it too.
     */
    fun releaseDelegates() {
        smartLockDelegate.release()
        socialLoginDelegate.release()
    }

    /**
     * Disposes both use cases and releases the delegates when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        checkUserStatusUseCase.dispose()
        sendMagicLinkUseCase.dispose()
        releaseDelegates()
    }
}
