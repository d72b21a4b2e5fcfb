package app.resultlist

/** An axis of the device orientation; [index] is its place in SensorManager.getOrientation's angles. */
enum class DeviceAxis(val index: Int) {
    AZIMUTH(0),
    PITCH(1),
    ROLL(2)
}
