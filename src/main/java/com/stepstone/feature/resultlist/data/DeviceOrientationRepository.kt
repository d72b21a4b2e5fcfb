/*
 * Streams device orientation angles from the accelerometer and the magnetometer. The first
 * subscriber to the shared stream registers this listener for both sensors, and disposing the
 * shared upstream unregisters it. Each sensor event overwrites that sensor's stored reading and
 * recomputes the rotation matrix and the orientation angles from both readings. The angles pass
 * through SensorManagerHelper.correctOrientation and are emitted, and callers pick one axis and
 * get it in degrees. The readings and matrices are mutable arrays reused across events.
 */
package com.stepstone.feature.resultlist.data

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.SensorManager.SENSOR_DELAY_NORMAL
import app.resultlist.DeviceAxis
import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import toothpick.InjectConstructor

@InjectConstructor
class DeviceOrientationRepository(
        private val sensorManager: SensorManager,
        private val sensorManagerHelper: SensorManagerHelper
) : SensorEventListener {

    /**
     * Each array keeps the last values from one sensor and starts at zero, so until both sensors
     * have reported, the computation mixes a real reading with a zero one.
     */
    private val accelerometerReading = FloatArray(3)
    private val magnetometerReading = FloatArray(3)
    /**
     * A 3x3 rotation matrix filled by getRotationMatrix; orientationAngles receives azimuth, pitch
     * and roll in radians from getOrientation.
     */
    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)
    /**
     * Assigned only inside the block given to Observable.create. If onSensorChanged runs before that block has
     * run, reading it throws.
     */
    private lateinit var orientationEmitter: ObservableEmitter<FloatArray>

    /**
     * share() gives all observers one upstream, so sensors are registered for the first subscriber
     * and unregistered when the last one disposes. In RxJava, doOnSubscribe fires during
     * onSubscribe, before the create block assigns the emitter. A later fresh subscription runs
     * create again and replaces the emitter.
     */
    private val orientationObservable = Observable.create<FloatArray> { emitter ->
        orientationEmitter = emitter
    }
            .doOnSubscribe {
                registerSensors()
            }
            .doOnDispose {
                sensorManager.unregisterListener(this)
            }
            .share()

    /**
     * Example: with axis.index 1 and a corrected value of 1.5708 rad at that index, the stream
     * emits about 90.0.
     */
    fun observeOrientation(axis: DeviceAxis): Observable<Float> = orientationObservable
            .map { angles -> angles[axis.index] }
            .map { radians -> Math.toDegrees(radians.toDouble()).toFloat() }

    /**
     * An event from either sensor triggers a full recompute and emit; events of any other type
     * skip the copy but still recompute and emit.
     */
    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            // Only the first three values are copied, which matches the size of the reading
            // arrays.
            Sensor.TYPE_ACCELEROMETER -> System.arraycopy(event.values, 0, accelerometerReading,
                    0, accelerometerReading.size)
            Sensor.TYPE_MAGNETIC_FIELD -> System.arraycopy(event.values, 0, magnetometerReading,
                    0, magnetometerReading.size)
        }
        updateOrientationAngles()
        val correctedAngles = sensorManagerHelper.correctOrientation(rotationMatrix, orientationAngles)
        orientationEmitter.onNext(correctedAngles)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Accuracy changes are not used.
    }

    /**
     * null is passed for the inclination matrix, since only the rotation matrix feeds
     * getOrientation.
     */
    private fun updateOrientationAngles() {
        // Update rotation matrix, which is needed to update orientation angles.
        SensorManager.getRotationMatrix(
                rotationMatrix,
                null,
                accelerometerReading,
                magnetometerReading)
        // "orientationAngles" now has up-to-date information.
        SensorManager.getOrientation(rotationMatrix, orientationAngles)
    }

    /**
     * A sensor the device lacks is skipped, so registration can cover one sensor, both or neither.
     * The same delay is passed as both the sampling period and the maximum report latency.
     */
    private fun registerSensors() {
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also { rotation ->
            sensorManager.registerListener(this, rotation, SENSOR_DELAY_NORMAL, SENSOR_DELAY_NORMAL)
        }
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.also { rotation ->
            sensorManager.registerListener(this, rotation, SENSOR_DELAY_NORMAL, SENSOR_DELAY_NORMAL)
        }
    }
}
