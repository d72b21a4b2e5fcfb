/*
 * Receives internet connectivity changes: lost, regained, or changed with the new state.
 */
package com.stepstone.base.core.common.os

interface ConnectionListener {

    fun onInternetLost()

    fun onInternetReestablished()

    fun onConnectionChanged(isConnected: Boolean)
}
