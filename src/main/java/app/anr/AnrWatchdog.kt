/*
 * Detects a stalled Handler thread from a background loop: each round posts a signal and waits up
 * to anrThresholdMs for the thread to run it. If it is unanswered, an ANR error carrying the
 * watched thread's stack is sent to Datadog RUM, and the loop then waits until the signal runs, so
 * one stall is reported once. stop and interruption end the loop between rounds.
 */
package app.anr

import android.os.Handler
import com.datadog.android.rum.RumErrorSource as ErrorSource
import com.datadog.android.rum.GlobalRumMonitor as GlobalMonitor

internal class AnrWatchdog(
    private val handler: Handler,
    private val anrThresholdMs: Long = 5_000L,
    private val anrTestDelayMs: Long = 500L
) : Runnable {

    @Volatile
    private var stopped = false

    // Posts a signal to the watched thread and reports an ANR when it is not answered in time.
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun run() {
        while (!Thread.interrupted()) {
            if (stopped) {
                return
            }
            try {
                val signal = AnswerSignal()
                synchronized(signal) {
                    // Posting fails when the looper is exiting, and watching then ends.
                    if (!handler.post(signal)) {
                        return
                    }
                    (signal as Object).wait(anrThresholdMs)
                    if (!signal.answered) {
                        GlobalMonitor.get().addError(
                            "Application Not Responding",
                            ErrorSource.SOURCE,
                            AnrException(handler.looper.thread),
                            emptyMap()
                        )
                        (signal as Object).wait()
                    }
                }
                if (anrTestDelayMs > 0) {
                    Thread.sleep(anrTestDelayMs)
                }
            } catch (e: InterruptedException) {
                break
            }
        }
    }

    fun stop() {
        stopped = true
    }

    class AnswerSignal : Runnable {
        var answered = false
            private set

        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        @Synchronized
        override fun run() {
            answered = true
            (this as Object).notifyAll()
        }
    }
}
