package com.stepstone.base.core.common.os.factory

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import toothpick.InjectConstructor

/**
 * Creates Android objects, so that the classes using them can be given others in tests.
 */
@InjectConstructor
class SCAndroidObjectsFactory {

    fun createIntent(): Intent = Intent()

    fun createChooser(target: Intent, title: CharSequence?): Intent = Intent.createChooser(target, title)

    fun createIntentFilter(): IntentFilter = IntentFilter()

    fun createIntentFilter(action: String): IntentFilter = IntentFilter(action)

    fun createLocalBroadcastManager(context: Context): LocalBroadcastManager = LocalBroadcastManager.getInstance(context)
}
