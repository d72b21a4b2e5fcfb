/*
 * Contract for logout cleanup given a preferences store, plus a nested sub-interface that adds no
 * members.
 */
package com.stepstone.base.domain.interactor.logout

import app.repository.PreferencesStore

interface LogOutCleanUp {
    fun cleanUp(preferencesRepository: PreferencesStore)

    interface ZenteToModuleLogOutCleanUp : LogOutCleanUp
}
