/*
 * Decides whether the Google Tags consent prompt must be shown: only when the feature flag
 * requires consent and the stored answered preference is not true, which counts as unanswered if
 * absent.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.core.common.data.SCSharedPreferencesRepository
import app.features.FeatureFlag
import app.contracts.FeatureResolver
import toothpick.InjectConstructor

@InjectConstructor
class CheckGoogleTagsConsentUseCase(
    private val sharedPreferencesRepository: SCSharedPreferencesRepository,
    private val featureResolver: FeatureResolver,
) {

    fun isConsentRequired() = featureResolver.isEnabled(FeatureFlag.GOOGLE_TAGS_CONSENT_REQUIRED)
            && !sharedPreferencesRepository.getBoolean("googleTagsConsentAnswered", false)
}
