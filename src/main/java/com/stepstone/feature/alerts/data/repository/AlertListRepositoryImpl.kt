/*
 * Lists the push alerts of the current country as PushAlert items for the alert list, reading them
 * from the alert repository.
 */
package com.stepstone.feature.alerts.data.repository

import app.alerts.items.PushAlert
import app.alerts.repository.PushAlertListRepository
import app.repository.AlertRepository
import app.repository.DebugSettingsStore
import io.reactivex.Single
import toothpick.InjectConstructor

/** The push alerts stored for the current country, in stored order. */
@InjectConstructor
class AlertListRepositoryImpl(
    private val alertRepository: AlertRepository,
    private val preferencesRepository: DebugSettingsStore
) : PushAlertListRepository {

    /**
     * The country is read when pushAlerts() is called, not when the Single is subscribed. Each
     * stored alert maps to one PushAlert, and an empty list stays empty.
     */
    override fun pushAlerts(): Single<List<PushAlert>> =
        alertRepository.getAlertsForCountry(preferencesRepository.getCurrentCountry())
            .map { alerts -> alerts.map { PushAlert(it) } }
}
