/*
 * Opens the debug view by handing the activity to the injected BeeHelper; create returns whatever
 * show returns.
 */
package com.stepstone.installed.presentation

import android.app.Activity
import com.stepstone.base.util.bee.BeeHelper
import debugview.DebugViewIntentFactory
import toothpick.InjectConstructor

@InjectConstructor
internal class DebugViewIntentFactoryImpl(private val beeHelper: BeeHelper) : DebugViewIntentFactory {
    override fun create(activity: Activity) = beeHelper.show(activity)
}
