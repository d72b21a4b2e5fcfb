/*
 * On log out, resets the salary planner's stored answers to an empty UserSalary through the data
 * source.
 */
package com.stepstone.feature.salaryplanner.data

import app.repository.PreferencesStore
import app.salary.data.ZenteToDataSource
import app.salary.dto.UserSalary
import com.stepstone.base.domain.interactor.logout.LogOutCleanUp
import toothpick.InjectConstructor

/** On log out the salary planner forgets the user's answers. */
@InjectConstructor
class SCZenteToLogOutCleanUp(
    private val dataSource: ZenteToDataSource
) : LogOutCleanUp.ZenteToModuleLogOutCleanUp {

    override fun cleanUp(preferencesRepository: PreferencesStore) {
        // Waits on the calling thread, so the answers are already cleared when cleanUp returns,
        // and a failure is rethrown here.
        dataSource.storeUserSalary(UserSalary()).blockingAwait()
    }
}
