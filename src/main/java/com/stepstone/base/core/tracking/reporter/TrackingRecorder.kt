package com.stepstone.base.core.tracking.reporter

import app.logging.Logger

/**
 * What a reporter was given, kept in order. There is no analytics backend here, so each reporter
 * logs an entry and keeps the last ones, oldest first, for callers and checks to read back.
 */
open class TrackingRecorder(private val reporterName: String) {

    private val entries = ArrayDeque<String>()

    val lastEvents: List<String>
        @Synchronized get() = entries.toList()

    @Synchronized
    protected fun record(entry: String) {
        Logger.debug("%s: %s", reporterName, entry)
        if (entries.size == MAX_KEPT) entries.removeFirst()
        entries.addLast(entry)
    }

    private companion object {
        const val MAX_KEPT = 50
    }
}
