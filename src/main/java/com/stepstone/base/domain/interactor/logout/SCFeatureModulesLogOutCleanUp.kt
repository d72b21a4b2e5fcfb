/*
 * Logout cleanup that only forwards the preferences store to an injected
 * ZenteToModuleLogOutCleanUp and does nothing else itself.
 */
package com.stepstone.base.domain.interactor.logout

import app.repository.PreferencesStore
import toothpick.InjectConstructor

@InjectConstructor
class SCFeatureModulesLogOutCleanUp constructor(
    private val moduleCleanUp: LogOutCleanUp.ZenteToModuleLogOutCleanUp
) : LogOutCleanUp {

    override fun cleanUp(preferencesRepository: PreferencesStore) {
        moduleCleanUp.cleanUp(preferencesRepository)
    }
}
