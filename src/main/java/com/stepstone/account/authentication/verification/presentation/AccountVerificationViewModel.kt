/*
 * Turns UI events passed to handleEvent into screen state: Google and Facebook pick a method
 * directly, email edits reset the state and update the text, and VerifyAccount checks the address
 * with the use case. A debounced flow started in init turns the email text into a validation
 * state. verifyAccount takes its address only from that validation state, never from the raw text.
 */
package com.stepstone.account.authentication.verification.presentation

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.stepstone.account.authentication.verification.usecase.AccountVerificationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import messages.AccountExists
import messages.NoAccount
import method.VerificationMethod
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AccountVerificationViewModel @Inject constructor(
    private val verificationUseCase: AccountVerificationUseCase
) : ViewModel() {
    companion object {
        /**
         * A new email within 400 ms restarts the wait, so only text left unchanged that long gets
         * validated.
         */
        private const val DEBOUNCE_TIME_MS = 400L
    }

    private val _state = MutableStateFlow<VerificationState>(VerificationState.Idle)
    val state: StateFlow<VerificationState> = _state

    private val _emailValidationState = MutableStateFlow<EmailValidationState>(EmailValidationState.Empty)
    val emailValidationState: StateFlow<EmailValidationState> = _emailValidationState

    private val _email = MutableStateFlow("")
    val email: StateFlow<String> = _email

    init {
        setupEmailValidation()
    }


    fun handleEvent(event: AccountVerificationEvent) {
        when (event) {
            is AccountVerificationEvent.EmailChanged -> onEmailChanged(event.email)
            is AccountVerificationEvent.VerifyAccount -> verifyAccount()
            AccountVerificationEvent.GoogleClicked -> _state.value =
                VerificationState.MethodSelected(VerificationMethod.GOOGLE)

            AccountVerificationEvent.FacebookClicked -> _state.value =
                VerificationState.MethodSelected(VerificationMethod.FACEBOOK)

            AccountVerificationEvent.ResetState -> resetState()
        }
    }

    private fun onEmailChanged(newEmail: String) {
        // Clears any Success, Error or MethodSelected left from the previous address, which also
        // lets VerifyAccount run again.
        resetState()
        _email.value = newEmail
    }

    private fun resetState() {
        _state.value = VerificationState.Idle
    }

    private fun setupEmailValidation() {
        // distinctUntilChanged drops a value equal to the last one validated, such as typing a
        // letter and deleting it within 400 ms.
        _email.debounce(DEBOUNCE_TIME_MS)
            .distinctUntilChanged()
            .onEach { currentEmail ->
                updateEmailValidation(currentEmail)
            }.launchIn(viewModelScope)
    }

    private fun updateEmailValidation(currentEmail: String) {
        _emailValidationState.update { currentState ->
            when {
                currentEmail.isBlank() -> EmailValidationState.Empty
                // Too short to judge yet: keep the previous validation state, unless it holds an older valid address
                currentEmail.length < 5 -> if (currentState is EmailValidationState.Valid) EmailValidationState.Invalid else currentState
                isValidEmailAddress(currentEmail) -> EmailValidationState.Valid(currentEmail)
                else -> EmailValidationState.Invalid
            }
        }

    }

    private fun isValidEmailAddress(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun verifyAccount() {
        val currentEmailState = _emailValidationState.value
        // Any MethodSelected blocks a new verification, whether it came from Google, Facebook or a
        // request already in flight; an address typed less than 400 ms ago is not yet in the
        // validation state.
        if (_state.value !is VerificationState.MethodSelected && currentEmailState is EmailValidationState.Valid) {
            viewModelScope.launch {
                // Set before the request so repeated VerifyAccount events are ignored until a
                // Success or Error replaces it.
                _state.value = VerificationState.MethodSelected(VerificationMethod.EMAIL)
                // The email captured before launching is used for both the request and the
                // message; a failure without a message falls back to a fixed text.
                verificationUseCase.verifyAccountExists(currentEmailState.email)
                    .onSuccess { exists ->
                        _state.value = VerificationState.Success(
                            emailStatusMessage(currentEmailState.email, exists)
                        )
                    }.onFailure { error ->
                        _state.value =
                            VerificationState.Error(error.message ?: "Verification failed")
                    }
            }
        }
    }

    /**
     * Picks the AccountExists or NoAccount message for the address.
     */
    private fun emailStatusMessage(email: String, exists: Boolean): String {
        return if (exists) {
            AccountExists(email = email).message
        } else {
            NoAccount(email).message
        }
    }
}
