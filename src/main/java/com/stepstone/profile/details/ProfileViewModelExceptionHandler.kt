/*
 * A coroutine context element that handles uncaught coroutine exceptions by logging them with
 * Timber. It is stored under whatever key its constructor receives.
 */
package com.stepstone.profile.details

import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ProfileViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Each exception is only passed to Timber.e; nothing is rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
    }
}
