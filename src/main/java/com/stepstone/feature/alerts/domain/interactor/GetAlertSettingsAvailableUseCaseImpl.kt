/*
 * Answers whether alert settings are available by reading the recent-search notifications switch
 * from AppConfig; the params argument is ignored.
 */
package com.stepstone.feature.alerts.domain.interactor

import app.alerts.model.BooleanRequestHandler
import app.repository.AppConfig
import toothpick.InjectConstructor

@InjectConstructor
class GetAlertSettingsAvailableUseCaseImpl(
    private val configRepository: AppConfig
) : BooleanRequestHandler {
    override fun execute(params: Unit?): Boolean = configRepository.isRecentSearchNotificationsEnabled()
}
