package com.stepstone.base.network.manager

/**
 * Told when a request sent in the background failed.
 */
fun interface RequestListener {
    fun onRequestError()
}
