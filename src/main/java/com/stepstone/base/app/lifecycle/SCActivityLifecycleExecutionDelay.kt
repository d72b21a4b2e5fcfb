package com.stepstone.base.app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.stepstone.base.common.activity.SCActivity
import scope.ActivityScope
import toothpick.InjectConstructor

/**
 * Runs work that touches the screen (dialogs, fragments, page views) only once the activity is
 * resumed: at once when it already is, else on its next resume. Work of a destroyed activity is
 * dropped.
 */
@ActivityScope
@InjectConstructor
class SCActivityLifecycleExecutionDelay(private val activity: SCActivity) {

    fun execute(block: () -> Unit) {
        val lifecycle = activity.lifecycle
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            block()
            return
        }
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                lifecycle.removeObserver(this)
                block()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                lifecycle.removeObserver(this)
            }
        })
    }
}
