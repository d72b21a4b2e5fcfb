/*
 * Takes a cid from a deep link's data URI and hands it to a use case through a BehaviorState:
 * onDeepLinkIntent sets the value, and the observer registered in init executes the use case with
 * it, ignoring the result. onCleared clears the state and disposes the use case.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.stepstone.base.domain.interactor.UserEventEmitDeepLinkCidUseCase
import com.stepstone.base.util.analytics.command.event.util.SCListingDeepLinkTrackingHandler
import state.BehaviorState
import toothpick.InjectConstructor

@InjectConstructor
class BottomNavigationDeepLinkResolverViewModel(
    private val emitDeepLinkCidUseCase: UserEventEmitDeepLinkCidUseCase
) : ViewModel() {

    private val deepLinkCid = BehaviorState<String>()

    init {
        deepLinkCid.observe { cid ->
            emitDeepLinkCidUseCase.execute(UserEventEmitDeepLinkCidUseCase.Params(cid = cid), {})
        }
    }

    fun onDeepLinkIntent(intent: Intent) {
        // Intents without data, or whose data yields no cid, leave the state unchanged.
        val cid = intent.data?.let { SCListingDeepLinkTrackingHandler.run { it.extractCid() } } ?: return // return if intent doesn't contain CID
        deepLinkCid.set(cid)
    }

    override fun onCleared() {
        deepLinkCid.clear()
        emitDeepLinkCidUseCase.dispose()
        super.onCleared()
    }
}
