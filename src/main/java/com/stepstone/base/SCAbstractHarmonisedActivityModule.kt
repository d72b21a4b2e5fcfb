/*
 * A base Toothpick activity module that also binds the Activity type to the given instance when it
 * is built.
 */
package com.stepstone.base

import android.app.Activity
import toothpick.ktp.binding.bind
import toothpick.smoothie.module.SmoothieActivityModule

abstract class SCAbstractHarmonisedActivityModule(activity: Activity) : SmoothieActivityModule(activity) {

    init {
        bind<Activity>()
            .toInstance(activity)
    }
}
