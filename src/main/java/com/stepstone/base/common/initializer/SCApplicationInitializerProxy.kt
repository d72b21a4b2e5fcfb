package com.stepstone.base.common.initializer

import app.contracts.InitializationParams
import com.stepstone.base.domain.interactor.SCInitApplicationUseCase
import toothpick.InjectConstructor

/**
 * Runs the app's initialization (ApplicationInitializerService) for screens that can be opened
 * without the splash screen (deep links, search, notifications) and tells [AppInitializationListener]
 * when it is done.
 */
@InjectConstructor
class SCApplicationInitializerProxy(
    private val initApplicationUseCase: SCInitApplicationUseCase
) {

    fun initialize(listener: AppInitializationListener, params: InitializationParams = InitializationParams()) {
        initApplicationUseCase.executeCompletable(
            params,
            callback = { listener.onInitialized() },
            onError = { listener.onInitializationFailed() }
        )
    }
}
