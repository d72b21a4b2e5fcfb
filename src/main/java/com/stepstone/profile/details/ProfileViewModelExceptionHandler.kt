package com.stepstone.profile.details

import bc0.a_2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ProfileViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Each exception is only passed to a_2.a.e; nothing is rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        a_2.a.e(exception)
    }
}
