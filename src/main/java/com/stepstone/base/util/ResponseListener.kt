package com.stepstone.base.util

/**
 * Receives the parsed answer of a request sent asynchronously.
 */
fun interface ResponseListener<T> {
    fun onResponse(response: T)
}
