/*
 * Saves an email address to preferences only when the user is logged out and the string passes
 * isValidEmail. A null address, or any other case, leaves preferences untouched.
 */
package com.stepstone.feature.alerts.domain.interactor.email

import com.stepstone.base.core.common.extension.isValidEmail
import com.stepstone.base.util.SCSessionUtil
import app.repository.PreferencesStore
import toothpick.InjectConstructor
import usecase.SyncUseCase

@InjectConstructor
class StoreEmailWhenNeededUseCase(
    private val sessionUtil: SCSessionUtil,
    private val preferencesRepository: PreferencesStore
) : SyncUseCase<Unit, String?> {

    override fun execute(params: String?) {
        if (params == null) {
            return
        }

        if (!sessionUtil.isLoggedIn() && params.isValidEmail()) {
            preferencesRepository.setEmail(params)
        }
    }

}
