package app.logging

import android.util.Log

/** The priority a message is logged with. */
enum class LogLevel(val priority: Int) {
    VERBOSE(Log.VERBOSE)
}
