package com.stepstone.base.core.common.extension

/**
 * A zero-based list position as tracking reports it: counted from one.
 */
fun Int.formatPosition(): String = (this + 1).toString()

/** A size in bytes as people read it: "512 B", "1.5 KB", "2.3 MB". */
fun Int.readableFileSize(): String {
    if (this < 1024) return "$this B"
    val units = listOf("KB", "MB", "GB")
    var size = this / 1024.0
    var unit = 0
    while (size >= 1024 && unit < units.lastIndex) {
        size /= 1024
        unit++
    }
    return String.format(java.util.Locale.ROOT, "%.1f %s", size, units[unit])
}
