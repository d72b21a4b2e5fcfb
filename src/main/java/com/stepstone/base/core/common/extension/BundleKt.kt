package com.stepstone.base.core.common.extension

import android.os.Bundle

/**
 * Lists every key of the bundle with its value, for log and exception messages.
 */
fun Bundle?.toDebugString(): String {
    if (this == null) return "null"
    val collector = StringBuilder()
    for (key in keySet()) {
        @Suppress("DEPRECATION")
        collector.append("[").append(key).append("=").append(get(key)).append("]")
    }
    return collector.toString()
}
