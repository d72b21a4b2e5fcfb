/*
 * Decides whether the access token should be refreshed by comparing its remaining lifetime with an
 * offset from the debug settings store. With harmonised auth, the session's expiry time is used;
 * otherwise the expiry is the stored save time plus expiresIn.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.SCSessionUtil
import app.features.FeatureFlag
import javax.inject.Inject
import app.repository.DebugSettingsStore
import app.contracts.FeatureResolver

class IsRefreshTokenReadyForUpdateUseCase @Inject constructor(
    private val featureResolver: FeatureResolver,
    private val sessionUtil: SCSessionUtil,
    private val preferencesRepository: DebugSettingsStore,
) {

    fun isTokenRefreshDue(currentTime: Long): Boolean {
        // Offset in milliseconds; the default is one hour.
        val expirationOffset = preferencesRepository.getTokenRefreshOffset(3_600_000L)

        return if (featureResolver.isEnabled(FeatureFlag.HARMONISED_AUTH)) {
            // With no stored expiry time, a refresh is reported as due.
            sessionUtil.getAccessTokenExpirationTime()?.let {
                val difference = it - currentTime
                // With the default offset, 7,200,000 ms left returns false and 1,800,000 ms left
                // returns true.
                if (difference > expirationOffset) return false
            }

            true
        } else {
            // expiresIn is stored in seconds, the save time in milliseconds
            preferencesRepository.getTokenSaveTime().plus(preferencesRepository.getTokenExpiresIn() * 1000).let {
                if (it - currentTime > expirationOffset) return false
            }

            true
        }
    }

    companion object
}
