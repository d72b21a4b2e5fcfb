/*
 * Synchronously asks the app shortcut service to update the shortcut for a user id.
 */
package com.stepstone.base.domain.interactor

import app.contracts.AppShortcutService
import toothpick.InjectConstructor
import usecase.SyncUseCase

@InjectConstructor
class SCUpdateRecentSearchAppShortcut(
    private val appShortcutService: AppShortcutService
) : SyncUseCase<Unit, Int> {

    override fun execute(params: Int?) = updateShortcut(params)

    private fun updateShortcut(userId: Int?) {
        // A null id does nothing, and execute returns Unit either way.
        userId?.let { appShortcutService.updateShortcut(userId) }
    }
}
