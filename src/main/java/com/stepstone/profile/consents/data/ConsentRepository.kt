package com.stepstone.profile.consents.data

import com.stepstone.base.core.common.data.SCSharedPreferencesRepository
import toothpick.InjectConstructor

/**
 * Keeps the user's answer to the Google tags consent: that it was answered (which
 * CheckGoogleTagsConsentUseCase reads) and what the answer was.
 */
@InjectConstructor
class ConsentRepository(private val sharedPreferencesRepository: SCSharedPreferencesRepository) {

    fun saveConsent(decision: Boolean) {
        sharedPreferencesRepository.putBoolean(KEY_CONSENT_GIVEN, decision)
        sharedPreferencesRepository.putBoolean(KEY_CONSENT_ANSWERED, true)
    }

    private companion object {
        const val KEY_CONSENT_ANSWERED = "googleTagsConsentAnswered"
        const val KEY_CONSENT_GIVEN = "googleTagsConsentGiven"
    }
}
