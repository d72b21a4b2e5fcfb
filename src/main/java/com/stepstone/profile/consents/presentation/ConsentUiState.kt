package com.stepstone.profile.consents.presentation

import com.stepstone.profile.consents.utils.LegalText

/** What the consent screen shows: the legal text, and whether the answer is being or was saved. */
data class ConsentUiState(
    val legalText: LegalText? = null,
    val isSaving: Boolean = false,
    val isSaved: Boolean = false
)
