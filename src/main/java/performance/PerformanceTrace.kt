/*
 * Holds one Firebase Performance trace that a subclass creates by name through the wrapper, then
 * starts, annotates with attributes and metrics, and stops. Until createTrace has run, each of
 * these calls is skipped without error because the trace is still null.
 */
package performance

import com.google.firebase.perf.metrics.Trace
import com.stepstone.base.core.tracking.wrapper.SCFirebasePerformanceApiWrapper
import android.util.Pair

/**
 * Base class for measuring performance of code execution by creating Firebase Performance trace measurement.
 */
abstract class PerformanceTrace(private val wrapper: SCFirebasePerformanceApiWrapper) {
    private var trace: Trace? = null
    protected fun addAttribute(attribute: Pair<String, String>) {
        if (trace != null) {
            trace!!.putAttribute(attribute.first, attribute.second)
        }
    }

    protected fun incrementMetric(attribute: Pair<String, Long>) {
        if (trace != null) {
            trace!!.incrementMetric(attribute.first, attribute.second)
        }
    }

    open fun startTrace() {
        if (trace == null) return
        trace!!.start()
    }

    fun stop() {
        if (trace == null) return
        trace!!.stop()
    }

    /**
     * Each call replaces the held trace without stopping the previous one.
     */
    protected fun createTrace(name: String) {
        trace = wrapper.newTrace(name)
    }

    protected fun putMetric(it: Pair<String, Long>) {
        if (trace != null) {
            trace!!.putMetric(it.first, it.second)
        }
    }

}
