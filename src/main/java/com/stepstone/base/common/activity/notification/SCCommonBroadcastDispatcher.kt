package com.stepstone.base.common.activity.notification

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import scope.ActivityScope
import toothpick.InjectConstructor

/**
 * Handles, for its activity, the local broadcasts every screen reacts to: after a language change
 * the activity is recreated so that it shows the new language. Registered while the activity is
 * resumed.
 */
@ActivityScope
@InjectConstructor
class SCCommonBroadcastDispatcher(
    private val activity: Activity,
    private val androidObjectsFactory: SCAndroidObjectsFactory
) {

    private val localBroadcastManager by lazy { androidObjectsFactory.createLocalBroadcastManager(activity) }

    private val languageChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            activity.recreate()
        }
    }

    private var registered = false

    fun registerReceivers() {
        if (!registered) {
            localBroadcastManager.registerReceiver(
                languageChangedReceiver,
                androidObjectsFactory.createIntentFilter(ACTION_LANGUAGE_CHANGED)
            )
            registered = true
        }
    }

    fun unregisterReceivers() {
        if (registered) {
            localBroadcastManager.unregisterReceiver(languageChangedReceiver)
            registered = false
        }
    }

    private companion object {
        const val ACTION_LANGUAGE_CHANGED = "com.stepstone.base.LANGUAGE_CHANGED_EVENT"
    }
}
