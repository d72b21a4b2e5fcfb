package com.stepstone.feature.resultlist.data

import android.content.Context
import android.hardware.SensorManager
import android.view.Surface
import android.view.WindowManager
import toothpick.InjectConstructor

/**
 * Turns a rotation matrix into orientation angles as seen in the current display rotation, so the
 * axes follow the screen rather than the device's natural orientation.
 */
@InjectConstructor
class SensorManagerHelper(private val context: Context) {

    private val remappedMatrix = FloatArray(9)

    fun correctOrientation(rotationMatrix: FloatArray, orientationAngles: FloatArray): FloatArray {
        val (axisX, axisY) = when (displayRotation()) {
            Surface.ROTATION_90 -> SensorManager.AXIS_Y to SensorManager.AXIS_MINUS_X
            Surface.ROTATION_180 -> SensorManager.AXIS_MINUS_X to SensorManager.AXIS_MINUS_Y
            Surface.ROTATION_270 -> SensorManager.AXIS_MINUS_Y to SensorManager.AXIS_X
            else -> return orientationAngles
        }
        SensorManager.remapCoordinateSystem(rotationMatrix, axisX, axisY, remappedMatrix)
        return SensorManager.getOrientation(remappedMatrix, FloatArray(3))
    }

    @Suppress("DEPRECATION")
    private fun displayRotation(): Int =
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
}
