/*
 * Stores a nullable Boolean as the enabled state of the SHOW_FIREBASE_CAMPAIGN_NOTIFICATIONS
 * feature flag in the preferences store.
 */
package com.stepstone.feature.alerts.domain.interactor

import app.features.FeatureFlag
import app.repository.PreferencesStore
import toothpick.InjectConstructor
import usecase.SyncUseCase

@InjectConstructor
class SwitchTipsAndFeedbackNotificationsUseCase(
    private val preferenceRepository: PreferencesStore
) : SyncUseCase<Unit, Boolean?> {

    override fun execute(params: Boolean?) {
        // A null argument throws IllegalArgumentException, so nothing is written.
        requireNotNull(params) { "Expected non-null params!" }
        preferenceRepository.setFeatureEnabled(FeatureFlag.SHOW_FIREBASE_CAMPAIGN_NOTIFICATIONS, params)
    }
}
