/*
 * Declares analytics calls that all return Unit, so callers get no result back. trackName is the
 * only one whose key may be null.
 */
package app.repository

interface AnalyticsEventTracker {

    fun setTrackingEnabled(enabled: Boolean)
    fun startSession()
    fun endSession()
    fun trackReset()
    fun trackPause()
    fun trackDispatch()
    fun trackSync()
    fun trackFlush()
    fun trackClick()
    fun trackName(key: String?)
    fun trackValue(key: String, value: Long)
    fun trackTimer(key: String, value: Long)
    fun trackDuration(key: String, value: Long)
    fun trackTag(value: String)
    fun trackEventLabel(key: String)
}
