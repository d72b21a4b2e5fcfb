package com.stepstone.base.common.initializer

/** Told when the app's start-up initialization (SCApplicationInitializerProxy) has finished. */
interface AppInitializationListener {
    fun onInitialized()
    fun onInitializationFailed()
}
