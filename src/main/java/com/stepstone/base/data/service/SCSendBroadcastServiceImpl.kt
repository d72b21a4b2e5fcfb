/*
 * Sends app-wide events as local broadcasts. Each send method builds an Intent with one of the
 * companion action strings and passes it to the broadcast manager that SCAndroidObjectsFactory
 * creates for the application. That manager is created on the first send and reused afterwards.
 */
package com.stepstone.base.data.service

import android.app.Application
import android.content.Intent
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import app.contracts.SendBroadcastService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCSendBroadcastServiceImpl @Inject constructor(
    application: Application,
    androidObjectsFactory: SCAndroidObjectsFactory
) : SendBroadcastService {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first sends create the manager only
     * once.
     */
    private val androidObjectsLazy = lazy { androidObjectsFactory.createLocalBroadcastManager(application) }

    override fun sendUserLoggedIn() {
        Intent(USER_LOGGED_IN).apply { getBroadcastManager().sendBroadcast(this) }
    }

    override fun sendAlertsUpdated() {
        Intent(ALERTS_UPDATED).apply { getBroadcastManager().sendBroadcast(this) }
    }

    override fun sendAlertsUpdated(category: String) {
        Intent(ALERTS_UPDATED).apply {
            // By IntentFilter category rules, only receivers whose filter lists this category
            // match this broadcast.
            addCategory(category)
            getBroadcastManager().sendBroadcast(this)
        }
    }

    override fun sendLanguageChanged() {
        Intent(LANGUAGE_CHANGED).apply { getBroadcastManager().sendBroadcast(this) }
    }

    override fun sendUserLoggedOut() {
        Intent(USER_LOGGED_OUT).apply { getBroadcastManager().sendBroadcast(this) }
    }

    private fun getBroadcastManager() = androidObjectsLazy.value

    /**
     * Action strings that receivers must register for exactly; changing one silently cuts off its
     * listeners.
     */
    companion object {
        private const val USER_LOGGED_IN = "com.stepstone.base.USER_LOGGED_IN_EVENT"
        private const val USER_LOGGED_OUT = "com.stepstone.base.USER_LOGGED_OUT_EVENT"
        private const val LANGUAGE_CHANGED = "com.stepstone.base.LANGUAGE_CHANGED_EVENT"
        private const val ALERTS_UPDATED = "com.stepstone.base.ALERTS_UPDATED"
    }
}
