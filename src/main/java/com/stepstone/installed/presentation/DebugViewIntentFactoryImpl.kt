package com.stepstone.installed.presentation

import android.app.Activity
import com.stepstone.base.util.bee.BeeHelper
import ga.DebugViewIntentFactory
import toothpick.InjectConstructor

/**
 * No intent is built here; the debug view is shown directly on the given activity.
 */
@InjectConstructor
internal class DebugViewIntentFactoryImpl(private val beeHelper: BeeHelper) : DebugViewIntentFactory {
    override fun showDebugView(activity: Activity) = beeHelper.show(activity)
}
