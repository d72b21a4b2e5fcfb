package com.stepstone.feature.alerts.presentation.createalert.view.component

import app.repository.PreferencesStore
import app.repository.UserRepository
import com.stepstone.base.util.SCSessionUtil
import toothpick.InjectConstructor
import usecase.SyncUseCase

/**
 * The e-mail an alert is sent to: a logged-in user's account e-mail, which needs no confirmation,
 * or else the e-mail stored with an earlier alert, which the user still has to confirm.
 */
@InjectConstructor
class GetEmailConfigurationUseCase(
    private val sessionUtil: SCSessionUtil,
    private val userRepository: UserRepository,
    private val preferencesRepository: PreferencesStore
) : SyncUseCase<GetEmailConfigurationUseCase.EmailConfiguration, Unit> {

    data class EmailConfiguration(val email: String, val isConfirmed: Boolean)

    override fun execute(params: Unit?): EmailConfiguration =
        if (sessionUtil.isLoggedIn()) {
            EmailConfiguration(userRepository.getCachedUser()?.email.orEmpty(), true)
        } else {
            EmailConfiguration(preferencesRepository.getEmail(), false)
        }
}
