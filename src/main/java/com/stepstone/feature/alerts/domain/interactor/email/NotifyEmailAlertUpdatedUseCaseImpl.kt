/*
 * Clears the repository's alert cache when the ALERT_EMAIL_LIST feature flag is enabled, and
 * otherwise does nothing; the parameter is ignored. The class is annotated as a singleton for the
 * injector.
 */
package com.stepstone.feature.alerts.domain.interactor.email

import app.alerts.SavedSearchAlertStore
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import javax.inject.Singleton
import app.repository.AlertRepository
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class NotifyEmailAlertUpdatedUseCaseImpl(
    private val alertRepository: AlertRepository,
    private val featureResolver: FeatureResolver
) : SavedSearchAlertStore {

    override fun execute(params: Unit?) {
        if (featureResolver.isEnabled(FeatureFlag.ALERT_EMAIL_LIST)) {
            alertRepository.clearAlertCache()
        }
    }

}
