package com.stepstone.base.util

import com.stepstone.base.network.error.RequestError
import timber.log.Timber

/**
 * Gets the answer of a request sent in the background, on the main thread.
 */
interface RequestCallback<T> {

    fun onSuccess(response: T)

    /** The request failed; [error] says how. Callbacks that need no detail get [onRequestError]. */
    fun onError(error: RequestError?) = onRequestError()

    fun onRequestError() {
        Timber.w("Request failed")
    }
}
