package com.stepstone.base.util

import android.app.Application
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import toothpick.InjectConstructor

/**
 * Short vibrations that confirm an action or tell of a failure, for code that holds no View.
 * Devices without a vibrator are left alone.
 */
@InjectConstructor
class HapticFeedback(application: Application) {

    private val vibrator = application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

    fun performFeedback() = vibrate(VibrationEffect.EFFECT_CLICK)

    fun performSuccess() = vibrate(VibrationEffect.EFFECT_TICK)

    fun performError() = vibrate(VibrationEffect.EFFECT_DOUBLE_CLICK)

    /**
     * Stops a vibration that is still running.
     */
    fun reset() {
        vibrator?.cancel()
    }

    private fun vibrate(effectId: Int) {
        val vibrator = vibrator?.takeIf { it.hasVibrator() } ?: return
        vibrator.vibrate(VibrationEffect.createPredefined(effectId))
    }
}
