/*
 * Forwards an alert-creation outcome to AlertCreationListener. A Created result calls onCreated
 * with the alert unless its source is onboarding, NotCreated calls onNotCreated, and null does
 * nothing.
 */
package com.stepstone.feature.alerts.domain.interactor.email

import alertlistener.AlertCreationListener
import alertresult.AlertCreationResult
import app.models.isNotOnboarding
import toothpick.InjectConstructor
import usecase.SyncUseCase

@InjectConstructor
class NotifyAlertCreatedUseCase(
    private val listener: AlertCreationListener
) : SyncUseCase<Unit, AlertCreationResult?> {

    override fun execute(params: AlertCreationResult?) {
        when (params) {
            null -> return
            is AlertCreationResult.Created -> {
                // Creations from onboarding are dropped without any callback.
                if (params.source.isNotOnboarding) {
                    listener.onCreated(params.alert)
                }
            }
            AlertCreationResult.NotCreated -> {
                listener.onNotCreated()
            }
        }
    }
}
