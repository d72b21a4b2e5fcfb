package com.stepstone.capability.network.api.authorization

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * Whether the app is busy authorising (refreshing tokens or cookies); web content that needs the
 * user's session waits until it has finished.
 */
@Singleton
class AuthorisationProgressState @Inject constructor() {

    private val inProgress = MutableStateFlow(false)

    fun start() {
        inProgress.value = true
    }

    fun finish() {
        inProgress.value = false
    }

    /** Returns at once when no authorisation runs, else when the running one has finished. */
    suspend fun awaitFinished() {
        inProgress.first { !it }
    }
}
