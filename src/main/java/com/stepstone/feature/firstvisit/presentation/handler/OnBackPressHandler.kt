/*
 * Implements press-back-twice-to-exit. The first press arms an exit flag, shows a toast and
 * schedules a reset after the delay. A second press before the reset runs finishes the activity.
 */
package com.stepstone.feature.firstvisit.presentation.handler

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.util.message.SCToastUtil
import app.resources3.FeatureStrings
import javax.inject.Inject
import scope.ActivityScope
import toothpick.InjectConstructor

@InjectConstructor
@ActivityScope
internal class OnBackPressHandler(private val activity: SCActivity) {

    @Inject
    internal lateinit var toastUtil: SCToastUtil

    fun handleBackPress(): Boolean {
        if (exitArmed) {
            activity?.finish()
            return false
        } else {
            exitArmed = true

            toastUtil.showToast(FeatureStrings.onboarding_double_click_to_exit_message, Toast.LENGTH_SHORT)

            Handler(Looper.getMainLooper()).postDelayed(resetExitRunnable, BACK_PRESS_EXIT_DELAY)

            // Returns true after arming and false after finishing, so the caller can tell the two
            // branches apart.
            return exitArmed
        }
    }

    companion object {
        private const val BACK_PRESS_EXIT_DELAY = 2000L

        /**
         * The flag lives in the companion object, so it is shared by every instance and outlives
         * the activity that armed it.
         */
        private var exitArmed: Boolean = false
        private val resetExitRunnable = Runnable { resetExitFlag() }

        private fun resetExitFlag() {
            exitArmed = false
        }
    }
}
