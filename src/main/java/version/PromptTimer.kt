package version

import java.util.concurrent.TimeUnit

/** How often the user may be offered an optional app update: at most once per [INTERVAL_MILLIS]. */
object PromptTimer {

    val INTERVAL_MILLIS: Long = TimeUnit.DAYS.toMillis(3)

    /** True when no prompt was shown yet ([lastPromptTime] 0) or the last one is at least the interval old. */
    fun isDue(now: Long, lastPromptTime: Long): Boolean = lastPromptTime <= 0L || now - lastPromptTime >= INTERVAL_MILLIS
}
