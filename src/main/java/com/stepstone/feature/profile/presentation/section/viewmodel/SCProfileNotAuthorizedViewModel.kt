/*
 * Drives the signed-out profile screen through two LiveData streams: one-shot actions the view
 * reacts to (navigating, starting a Google or Facebook sign-in, showing errors) and a loading
 * state that locks the buttons while a sign-in runs. Button clicks set Loading and emit the
 * matching action. The social authenticator then calls back here with either a token or a failure.
 * A token goes to the validation use case, and its result or error ends in Idle plus either
 * SocialLoginSuccess or SocialLoginError. The use case is disposed when the view model is cleared.
 */
package com.stepstone.feature.profile.presentation.section.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contracts.FeatureResolver
import app.login.LoginProvider
import app.models.ResultState
import assistedlogin.SocialUserValidationModel
import assistedlogin.SocialUserValidationParams
import assistedlogin.SocialUserValidationResult
import com.stepstone.base.core.assistedlogin.domain.interactor.SCSocialUserValidationUseCase
import com.stepstone.base.core.assistedlogin.presentation.sociallogin.SCSocialLoginViewAuthenticator
import com.stepstone.base.domain.model.SCSocialLoginUserModel
import com.stepstone.base.domain.model.SCUserRegisterModel
import livedata.SingleLiveEvent
import timber.log.Timber
import toothpick.InjectConstructor

/**
 * The profile tab's screen for a signed-out user: email login, or a social sign-in whose token the
 * backend validates before the login flow takes over with the social user.
 */
@InjectConstructor
class SCProfileNotAuthorizedViewModel(
    private val featureResolver: FeatureResolver,
    private val socialUserValidationUseCase: SCSocialUserValidationUseCase
) : ViewModel(), SCSocialLoginViewAuthenticator.SocialLoginListener {

    sealed class Action {
        object ShowGenericError : Action()
        object LoginWithGoogle : Action()
        object LoginWithFacebook : Action()
        class SocialLoginSuccess(val result: SCSocialLoginUserModel) : Action()
        class SocialLoginError(val error: Throwable) : Action()
        object NavigateToLogin : Action()
    }

    sealed class LoadingState {
        object Idle : LoadingState()
        object Loading : LoadingState()
    }

    private val actions = SingleLiveEvent<Action>()
    /**
     * Starts at Idle, so the buttons can be used before any sign-in has begun.
     */
    private val loadingState = MutableLiveData<LoadingState>(LoadingState.Idle)

    fun actions(): LiveData<Action> = actions

    fun loadingState(): LiveData<LoadingState> = loadingState

    /** Back on the screen (e.g. from a login flow the user left): the buttons can be used again. */
    fun refresh() {
        loadingState.value = LoadingState.Idle
    }

    fun isGoogleLoginAvailable(): Boolean = featureResolver.isSocialLoginEnabled()

    /** The app ships no Facebook sign-in SDK, so only Google is offered. */
    fun isFacebookLoginAvailable(): Boolean = false

    fun onLoginClicked() {
        actions.value = Action.NavigateToLogin
    }

    fun onGoogleLoginClicked() {
        // Loading is set before the action, so the screen stays locked for the whole external
        // sign-in; only a callback here or refresh returns it to Idle.
        loadingState.value = LoadingState.Loading
        actions.value = Action.LoginWithGoogle
    }

    fun onFacebookLoginClicked() {
        loadingState.value = LoadingState.Loading
        actions.value = Action.LoginWithFacebook
    }

    override fun onSocialLoginWithToken(loginType: LoginProvider, token: String) {
        loadingState.value = LoadingState.Loading
        // The two lambdas are the use case's success and error callbacks. Both end in
        // onSocialUserValidated or onSocialLoginFailed, and each of those resets the loading
        // state.
        socialUserValidationUseCase.executeSingle(
            SocialUserValidationParams(loginType, token),
            { result -> onSocialUserValidated(result) },
            { error -> onSocialLoginFailed(error) }
        )
    }

    override fun onSocialLoginTypeFailure(socialLoginType: LoginProvider) {
        loadingState.value = LoadingState.Idle
        actions.value = Action.ShowGenericError
    }

    private fun onSocialUserValidated(result: SocialUserValidationResult) {
        val model = result.validatedModel()
        // Only the Unknown status yields null. It goes through the same failure path as a request
        // error, so the view gets SocialLoginError in both cases.
        if (model == null) {
            onSocialLoginFailed(IllegalStateException("Unknown social session status"))
        } else {
            loadingState.value = LoadingState.Idle
            actions.value = Action.SocialLoginSuccess(model.toSocialLoginUserModel())
        }
    }

    /**
     * Logs the error, unlocks the screen and hands the throwable to the view inside
     * SocialLoginError.
     */
    private fun onSocialLoginFailed(error: Throwable) {
        Timber.w(error, "Social sign-in could not be validated")
        loadingState.value = LoadingState.Idle
        actions.value = Action.SocialLoginError(error)
    }

    override fun onCleared() {
        socialUserValidationUseCase.dispose()
        super.onCleared()
    }
}

/** The social user that a validation result carries; null for an unknown session status. */
internal fun SocialUserValidationResult.validatedModel(): SocialUserValidationModel? = when (this) {
    is SocialUserValidationResult.NeedActivate -> model
    is SocialUserValidationResult.NeedRegister -> model
    is SocialUserValidationResult.Ok -> model
    is SocialUserValidationResult.NeedLogin -> model
    is SocialUserValidationResult.Code4003 -> model
    is SocialUserValidationResult.Code4004 -> model
    is SocialUserValidationResult.Code4005 -> model
    // Unknown is a single object, so it is matched by equality rather than by type, and it is the
    // only branch without a model.
    SocialUserValidationResult.Unknown -> null
}

/** The sign-in model that the login screens take for a validated social user. */
internal fun SocialUserValidationModel.toSocialLoginUserModel() = SCSocialLoginUserModel(
    SCUserRegisterModel(email, firstName.orEmpty(), lastName.orEmpty(), loginType),
    ResultState.IdleState
)
