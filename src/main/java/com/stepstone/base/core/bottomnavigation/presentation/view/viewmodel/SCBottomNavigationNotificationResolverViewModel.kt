/*
 * Backs the notification resolver screen. resolveSearch starts the recent-search database update
 * and then asks the background notification service to refresh. Both the success callback and the
 * error callback of the update post Finished, so the screen moves on either way.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view.viewmodel

import androidx.lifecycle.ViewModel
import com.stepstone.base.core.bottomnavigation.interactor.SCUpdateRecentSearchInDatabaseUseCase
import livedata.SingleLiveEvent
import app.contracts.BackgroundNotificationService
import toothpick.InjectConstructor

@InjectConstructor
class SCBottomNavigationNotificationResolverViewModel constructor(
    private val sCUpdateRecentSearchInDatabaseUseCase: SCUpdateRecentSearchInDatabaseUseCase,
    private val backgroundNotificationService: BackgroundNotificationService
) : ViewModel() {

    val actions = SingleLiveEvent<RecentSearchAction>()

    private fun updateRecentSearch(searchId: Int?) {
        // A failure is only logged, and it still posts Finished.
        sCUpdateRecentSearchInDatabaseUseCase.execute(searchId, {
            actions.postValue(RecentSearchAction.Finished)
        }, { error ->
            timber.log.Timber.e(error, "SCUpdateRecentSearchInDatabaseUseCase failed")
            actions.postValue(RecentSearchAction.Finished)
        })
    }

    fun resolveSearch(searchId: Int?) {
        updateRecentSearch(searchId)
        // This is called once execute returns, without waiting for either callback.
        backgroundNotificationService.refresh()
    }

    /**
     * Finished is currently the only case that the activity reacts to.
     */
    sealed class RecentSearchAction {
        object Finished : RecentSearchAction()
    }
}
