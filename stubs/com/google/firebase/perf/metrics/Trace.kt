// Stands in for Firebase Performance Monitoring's Trace (com.google.firebase:firebase-perf), which no
// Maven registry serves: a named time measurement with attributes and counters, kept in memory.
package com.google.firebase.perf.metrics

class Trace internal constructor(val name: String) {

    private val attributes = LinkedHashMap<String, String>()
    private val metrics = LinkedHashMap<String, Long>()
    var startTimeNanos: Long = 0L
        private set
    var durationNanos: Long = 0L
        private set

    fun start() {
        startTimeNanos = System.nanoTime()
    }

    fun stop() {
        if (startTimeNanos != 0L) durationNanos = System.nanoTime() - startTimeNanos
    }

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    fun getAttribute(attribute: String): String? = attributes[attribute]

    fun incrementMetric(metricName: String, incrementBy: Long) {
        metrics[metricName] = (metrics[metricName] ?: 0L) + incrementBy
    }

    fun putMetric(metricName: String, value: Long) {
        metrics[metricName] = value
    }

    fun getLongMetric(metricName: String): Long = metrics[metricName] ?: 0L
}
