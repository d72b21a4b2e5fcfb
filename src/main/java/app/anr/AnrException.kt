/*
 * Exception that reports another thread's stack trace in place of its own.
 */
package app.anr

internal class AnrException(thread: Thread) : Exception() {

    init {
        stackTrace = thread.stackTrace
    }
}
