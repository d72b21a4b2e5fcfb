/*
 * Holds the consent popup's UI state as a flow. The legal text is built once, when the view model
 * is created. Saving a decision flips the saving flags around the repository call.
 */
package com.stepstone.profile.consents.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.stepstone.profile.consents.utils.LegalTextProvider
import com.stepstone.profile.consents.data.ConsentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GoogleTagsConsentViewModel @Inject constructor(
    private val consentRepository: ConsentRepository,
    legalTextProvider: LegalTextProvider
) : ViewModel() {

    private val _uiState = MutableStateFlow(ConsentUiState())
    /**
     * Exposes the same flow read-only, so only this class can change the state.
     */
    val uiState: StateFlow<ConsentUiState> = _uiState

    init {
        // Build the legal text using the injected provider
        val legalText = legalTextProvider.buildPopupText()

        // Update the state
        _uiState.update {
            it.copy(legalText = legalText)
        }
    }

    /**
     * isSaving is set before the repository call, and isSaved is set after it. If saveConsent
     * throws, the final update is skipped, so isSaving stays true and isSaved stays false.
     */
    fun saveDecision(decision: Boolean) = viewModelScope.launch {
        _uiState.update { it.copy(isSaving = true) }
        consentRepository.saveConsent(decision)
        _uiState.update { it.copy(isSaving = false, isSaved = true) }
    }
}
