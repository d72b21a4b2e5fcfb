/*
 * Runs a registration form. validateAndSubmit checks the email and both names, then sets Loading.
 * Depending on the CHECK_USER_STATUS flag, it either checks the user's status first or registers
 * directly. Existing or inactive users are routed to a magic link, new users are registered, and
 * blocking statuses give haptic feedback plus a generic error. All LiveData updates use postValue,
 * so callers may be on any thread and observers receive the values later on the main thread.
 */
package com.stepstone.feature.login.presentation.loginflow.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.stepstone.base.core.common.extension.consume
import com.stepstone.base.core.common.extension.isValidEmail
import com.stepstone.base.domain.interactor.SCCheckUserStatusUseCase
import com.stepstone.base.domain.interactor.SCSendMagicLinkUseCase
import com.stepstone.base.domain.model.SCUserRegisterModel
import com.stepstone.base.util.HapticFeedback
import com.stepstone.feature.login.domain.interactor.SCRegisterUserUseCase
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import livedata.SingleLiveEvent
import app.models.LoginResult as UserStatus
import resources.R
import toothpick.InjectConstructor
import app.repository.AnalyticsEventTracker

@InjectConstructor
class SCRegistrationFormViewModel(
    private val registerUserUseCase: SCRegisterUserUseCase,
    private val checkUserStatusUseCase: SCCheckUserStatusUseCase,
    private val sendMagicLinkUseCase: SCSendMagicLinkUseCase,
    private val featureResolver: FeatureResolver,
    private val hapticFeedback: HapticFeedback,
    private val pageViewTrackingRepository: AnalyticsEventTracker
) : ViewModel() {
    sealed class LoadingState {
        object Loading : LoadingState()
        object Idle : LoadingState()
    }

    sealed class ScreenEvent {
        object ShowGenericError : ScreenEvent()
        class ShowMagicLinkSent(val email: String) : ScreenEvent()
        class ShowMagicLinkFailed(val email: String) : ScreenEvent()
        object ShowInvalidForm : ScreenEvent()
        class ShowMessageResource(val resId: Int) : ScreenEvent()
        class ShowRegistrationSuccess(val resId: Int, val name: String) :
            ScreenEvent()
    }

    val screenEvents = SingleLiveEvent<ScreenEvent>()
    internal val mutableScreenState: MutableLiveData<LoadingState> = MutableLiveData()
    val screenState: LiveData<LoadingState> by lazy { mutableScreenState }
    /**
     * Must hold a value before updateAndSubmit runs, since that method dereferences it with !!. A
     * value set through updateUserRegisterModel uses postValue, so it is readable only after the
     * main thread has applied it.
     */
    val userRegisterModel: MutableLiveData<SCUserRegisterModel> =
        MutableLiveData()

    /**
     * An invalid form emits ShowInvalidForm without touching the loading state, because nothing
     * has been set to Loading yet.
     */
    fun validateAndSubmit(user: SCUserRegisterModel) {
        if (isFormValid(user)) {
            submitRegistration(user)
        } else {
            screenEvents.postValue(ScreenEvent.ShowInvalidForm)
        }
    }

    fun updateAndSubmit(email: String, firstName: String, lastName: String) {
        // copy replaces the model's first three constructor parameters positionally with these
        // values and keeps the rest. A null model throws NullPointerException here.
        validateAndSubmit(userRegisterModel.value!!.copy(email, firstName, lastName))
    }

    override fun onCleared() {
        super.onCleared()
        registerUserUseCase.dispose()
        checkUserStatusUseCase.dispose()
        sendMagicLinkUseCase.dispose()
    }

    fun updateUserRegisterModel(registerModel: SCUserRegisterModel) {
        this.userRegisterModel.postValue(registerModel)
    }

    fun trackPageView() {
        pageViewTrackingRepository.trackPause()
    }

    /**
     * Used only on the user-status paths. Failures inside registerUser call emitGenericError
     * directly and give no haptic feedback.
     */
    private fun handleRegistrationError() {
        hapticFeedback.performFeedback()
        emitGenericError()
    }

    private fun emitGenericError() {
        mutableScreenState.postValue(LoadingState.Idle)
        screenEvents.postValue(ScreenEvent.ShowGenericError)
    }

    private fun routeToMagicLink(email: String) {
        // With magic links disabled, an existing or inactive user cannot continue. The flow ends
        // with Idle and ShowMagicLinkFailed.
        if (featureResolver.isEnabled(FeatureFlag.MAGIC_LINKS)) {
            sendMagicLink(email)
        } else {
            mutableScreenState.postValue(LoadingState.Idle)
            screenEvents.postValue(ScreenEvent.ShowMagicLinkFailed(email))
        }
    }

    private fun submitRegistration(user: SCUserRegisterModel) {
        // Loading is posted before either branch. Each later outcome of checkUserStatus,
        // registerUser and sendMagicLink posts Idle again, except a registration result that is
        // neither logged in nor a failure.
        mutableScreenState.postValue(LoadingState.Loading)
        if (featureResolver.isEnabled(FeatureFlag.CHECK_USER_STATUS)) {
            checkUserStatus(user)
        } else {
            registerUser(user)
        }
    }

    private fun createSuccessEvent(user: SCUserRegisterModel) =
        ScreenEvent.ShowRegistrationSuccess(
            R.string.registration_notification_success,
            user.firstName
        )

    /**
     * Each check runs only if the previous one passed. The names are checked without trimming, so
     * a single space counts as valid.
     */
    private fun isFormValid(user: SCUserRegisterModel) =
        isEmailValid(user.email) &&
            isFirstNameValid(user.firstName) &&
            isLastNameValid(user.lastName)

    private fun isEmailValid(email: String) = email.isValidEmail()

    private fun isFirstNameValid(firstName: String) = firstName.isNotEmpty()

    private fun isLastNameValid(lastName: String) = lastName.isNotEmpty()

    fun checkUserStatus(user: SCUserRegisterModel) {
        checkUserStatusUseCase.execute(user.email, { userStatus ->
            // Used as an expression so that every status has to be handled
            when (userStatus) {
                // For example, an address already registered maps to UserExists and goes to the
                // magic-link route instead of registerUser.
                UserStatus.UserExists, UserStatus.UserInactive ->
                    routeToMagicLink(user.email)
                UserStatus.UserDoesNotExist ->
                    registerUser(user)
                // These three statuses and a failing status check all end in the same haptic
                // feedback and generic error.
                UserStatus.TooManyLoginAttempts,
                UserStatus.GeneralError,
                UserStatus.UserLocked ->
                    handleRegistrationError()
            }.consume()
        }, {
            handleRegistrationError()
        })
    }

    fun registerUser(user: SCUserRegisterModel) {
        registerUserUseCase.execute(
            user,
            onSuccess = { login ->
                when {
                    login.isLoggedIn -> {
                        mutableScreenState.postValue(LoadingState.Idle)
                        screenEvents.postValue(createSuccessEvent(user))
                    }
                    login.isFailure -> emitGenericError()
                }
            }, onError = {
                emitGenericError()
            })
    }

    /**
     * Both outcomes reset to Idle and carry the email, so the screen can name the address whether
     * or not the link was sent.
     */
    fun sendMagicLink(email: String) {
        sendMagicLinkUseCase.execute(
            email,
            {
                mutableScreenState.postValue(LoadingState.Idle)
                screenEvents.postValue(ScreenEvent.ShowMagicLinkSent(email))
            }, {
                mutableScreenState.postValue(LoadingState.Idle)
                screenEvents.postValue(ScreenEvent.ShowMagicLinkFailed(email))
            })
    }
}
