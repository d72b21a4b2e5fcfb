package com.stepstone.base.service

/**
 * Told when a local service bound through [SCServiceConnector] is connected. The binder is null
 * when the service gave none.
 */
interface ServiceConnectionListener<B> {

    fun onServiceConnected(binder: B?)
}
