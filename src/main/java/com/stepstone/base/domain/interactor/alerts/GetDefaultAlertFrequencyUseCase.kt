package com.stepstone.base.domain.interactor.alerts

import app.alerts.DefaultAlertFrequency
import com.stepstone.base.db.model.AlertFrequency
import toothpick.InjectConstructor

@InjectConstructor
class GetDefaultAlertFrequencyUseCase() {

    /**
     * Wraps the static DefaultAlertFrequency lookup in a class that can be injected.
     */
    fun getDefaultFrequency(): AlertFrequency {
        return DefaultAlertFrequency.getDefaultFrequency()
    }
}
