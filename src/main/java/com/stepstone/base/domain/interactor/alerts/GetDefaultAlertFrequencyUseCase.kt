package com.stepstone.base.domain.interactor.alerts

import app.alerts.defaultFrequency
import com.stepstone.base.db.model.AlertFrequency
import toothpick.InjectConstructor

@InjectConstructor
class GetDefaultAlertFrequencyUseCase() {

    /**
     * Wraps the shared default frequency in a class that can be injected.
     */
    fun getDefaultFrequency(): AlertFrequency {
        return defaultFrequency
    }
}
