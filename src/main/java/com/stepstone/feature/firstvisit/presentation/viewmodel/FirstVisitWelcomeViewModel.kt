/*
 * Turns user actions and use case results into one-shot Events, plus Disable and Enable
 * ButtonEvents, for the welcome screen. The listing count is loaded for an empty search unless the
 * value proposition variant is on. A social login click disables the buttons. The token later
 * handed back by the authenticator is validated, and both success and failure re-enable them. When
 * a login started elsewhere returns, setReturnedFromLogin(true) followed by onScreenResumed
 * chooses between moving on and the automatic login error.
 */
package com.stepstone.feature.firstvisit.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.login.LoginProvider
import app.models.SearchCriteriaModel
import assistedlogin.SocialUserValidationParams
import assistedlogin.SocialUserValidationResult
import com.stepstone.base.core.assistedlogin.domain.interactor.SCSocialUserValidationUseCase
import com.stepstone.base.core.assistedlogin.presentation.sociallogin.SCSocialLoginViewAuthenticator
import com.stepstone.base.domain.interactor.SCGetListingCountUseCase
import com.stepstone.base.domain.model.SCSocialLoginUserModel
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.feature.firstvisit.presentation.view.welcome.headercomponent.LoginValuePropositionExperiment
import livedata.SingleLiveEvent
import com.stepstone.feature.firstvisit.R
import com.stepstone.feature.profile.presentation.section.viewmodel.toSocialLoginUserModel
import com.stepstone.feature.profile.presentation.section.viewmodel.validatedModel
import toothpick.InjectConstructor
import tracking.FirstVisitPageViewTrackingRepository
import valueproposition.LoginValueProposition

/**
 * The first onboarding step: the number of jobs on offer (or, in the value proposition variant,
 * what an account gives), the way on to the search steps, and the logins (e-mail, Google,
 * Facebook) for a signed-out user.
 */
@InjectConstructor
class FirstVisitWelcomeViewModel(
    private val getListingCountUseCase: SCGetListingCountUseCase,
    private val socialUserValidationUseCase: SCSocialUserValidationUseCase,
    private val sessionUtil: SCSessionUtil,
    private val valuePropositionExperiment: LoginValuePropositionExperiment,
    private val pageViewTrackingRepository: FirstVisitPageViewTrackingRepository
) : ViewModel(), SCSocialLoginViewAuthenticator.SocialLoginListener {

    sealed class Event {
        object Loading : Event()
        class ListingCounter(val count: Int?) : Event()
        class GenericError(val error: Throwable? = null) : Event()
        object NavigateToNextScreen : Event()
        object OpenSearch : Event()
        class OpenSocialLogin(val user: SCSocialLoginUserModel) : Event()
        class OpenValueProposition(val valueProposition: LoginValueProposition) : Event()
        object OpenLoginWithEmail : Event()
        object StartGoogleLogin : Event()
        object StartFacebookLogin : Event()
        class ShowError(val message: String) : Event()
        object ShowAutomaticLoginError : Event()
        class HandleSocialResult(val result: SCSocialLoginUserModel) : Event()
        class Other(val error: Throwable) : Event()
    }

    sealed class ButtonEvent {
        object Disable : ButtonEvent()
        object Enable : ButtonEvent()
    }

    private val viewEvents = SingleLiveEvent<Event>()
    private val buttonEvents = SingleLiveEvent<ButtonEvent>()
    /**
     * Never reset here, so once true, every later resume repeats the signed-in check.
     */
    private var isReturnedFromLogin = false

    fun viewEvents(): LiveData<Event> = viewEvents

    fun buttonEvents(): LiveData<ButtonEvent> = buttonEvents

    /**
     * The value proposition layout is used when the experiment is on, the plain welcome layout
     * otherwise.
     */
    fun layoutResId(): Int =
        if (isLoading()) R.layout.fragment_first_visit_welcome_value_proposition else R.layout.fragment_first_visit_welcome

    /** True in the value proposition variant: the account's benefits stand where the job count would be loaded. */
    fun isLoading(): Boolean = valuePropositionExperiment.isEnabled()

    fun isLoginSectionVisible(): Boolean = !sessionUtil.isLoggedIn()

    /** Counts all jobs on offer (an empty search). */
    fun load() {
        // In the variant nothing is loaded and no event is sent.
        if (isLoading()) return
        // Loading is sent before the request, so the screen shows it until ListingCounter or
        // GenericError replaces it.
        viewEvents.value = Event.Loading
        getListingCountUseCase.execute(
            SearchCriteriaModel(),
            { viewEvents.value = Event.ListingCounter(it) },
            { viewEvents.value = Event.GenericError(it) }
        )
    }

    /** Back from a login started here: a signed-in user goes on; a login that didn't hold is reported. */
    fun onScreenResumed() {
        pageViewTrackingRepository.trackWelcome()
        // Every resume re-enables the buttons, undoing a Disable left from a social login the user
        // left unfinished.
        buttonEvents.value = ButtonEvent.Enable
        if (isReturnedFromLogin) {
            // Still signed out after returning from a login means it did not hold, so the error is
            // shown instead of moving on.
            viewEvents.value = if (sessionUtil.isLoggedIn()) Event.NavigateToNextScreen else Event.ShowAutomaticLoginError
        }
    }

    fun setReturnedFromLogin(isReturnedFromLogin: Boolean) {
        this.isReturnedFromLogin = isReturnedFromLogin
    }

    fun onLoginValuePropositionClick(valueProposition: LoginValueProposition) {
        viewEvents.value = Event.OpenValueProposition(valueProposition)
    }

    fun onGoogleLoginClick() {
        // The buttons are disabled first, so another login cannot start while this one runs.
        buttonEvents.value = ButtonEvent.Disable
        viewEvents.value = Event.StartGoogleLogin
    }

    fun onFacebookLoginClick() {
        buttonEvents.value = ButtonEvent.Disable
        viewEvents.value = Event.StartFacebookLogin
    }

    fun onEmailLoginClick() {
        viewEvents.value = Event.OpenLoginWithEmail
    }

    override fun onSocialLoginWithToken(loginType: LoginProvider, token: String) {
        // The token is validated by the use case. Both its success path and its error path
        // re-enable the buttons.
        socialUserValidationUseCase.executeSingle(
            SocialUserValidationParams(loginType, token),
            { result -> onSocialUserValidated(result) },
            { error -> onSocialLoginFailed(error) }
        )
    }

    override fun onSocialLoginTypeFailure(socialLoginType: LoginProvider) {
        buttonEvents.value = ButtonEvent.Enable
        viewEvents.value = Event.GenericError()
    }

    private fun onSocialUserValidated(result: SocialUserValidationResult) {
        // A result that maps to no model is treated as a failure and reported through Other.
        val model = result.validatedModel()
        if (model == null) {
            onSocialLoginFailed(IllegalStateException("Unknown social session status"))
        } else {
            buttonEvents.value = ButtonEvent.Enable
            viewEvents.value = Event.HandleSocialResult(model.toSocialLoginUserModel())
        }
    }

    private fun onSocialLoginFailed(error: Throwable) {
        buttonEvents.value = ButtonEvent.Enable
        viewEvents.value = Event.Other(error)
    }

    override fun onCleared() {
        // Disposes both use cases this view model runs.
        getListingCountUseCase.dispose()
        socialUserValidationUseCase.dispose()
        super.onCleared()
    }
}
