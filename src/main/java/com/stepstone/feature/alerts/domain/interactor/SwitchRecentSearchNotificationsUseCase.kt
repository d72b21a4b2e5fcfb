/*
 * Persists the recent-search notification switch from a nullable Boolean, and records a tracking
 * event only when the switch is turned off. Turning it on writes the preference without tracking.
 */
package com.stepstone.feature.alerts.domain.interactor

import com.stepstone.feature.alerts.data.SettingsEventTrackingRepository as EventTrackingRepository
import app.repository.PreferencesStore
import toothpick.InjectConstructor
import usecase.SyncUseCase

@InjectConstructor
class SwitchRecentSearchNotificationsUseCase(
    private val preferenceRepository: PreferencesStore,
    private val eventTrackingRepository: EventTrackingRepository
) : SyncUseCase<Unit, Boolean?> {

    override fun execute(params: Boolean?) {
        // A null argument throws IllegalArgumentException before anything is stored.
        requireNotNull(params) { "Expected non-null params!" }
        preferenceRepository.setNotificationEnabled(params)

        if (!params) {
            eventTrackingRepository.trackNotificationsDisabled()
        }
    }

}
