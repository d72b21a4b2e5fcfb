package com.stepstone.base.util.scheduler.common

import java.util.Calendar
import toothpick.InjectConstructor

/**
 * Moves a scheduled execution into the day-time window [WINDOW_START_HOUR, WINDOW_END_HOUR), so
 * that notifications never fire at night: a time before the window moves to its start on the same
 * day, a time after it to its start on the next day.
 */
@InjectConstructor
class SCExecutionWindowDayTimeAdjuster {

    /** Returns the delay (ms from [now]) adjusted so that now + delay lies inside the window. */
    fun adjust(delay: Long, now: Long): Long {
        val execution = Calendar.getInstance().apply { timeInMillis = now + delay }
        val hour = execution.get(Calendar.HOUR_OF_DAY)
        if (hour in WINDOW_START_HOUR until WINDOW_END_HOUR) {
            return delay
        }
        if (hour >= WINDOW_END_HOUR) {
            execution.add(Calendar.DAY_OF_YEAR, 1)
        }
        execution.set(Calendar.HOUR_OF_DAY, WINDOW_START_HOUR)
        execution.set(Calendar.MINUTE, 0)
        execution.set(Calendar.SECOND, 0)
        execution.set(Calendar.MILLISECOND, 0)
        return execution.timeInMillis - now
    }

    companion object {
        const val WINDOW_START_HOUR = 10
        const val WINDOW_END_HOUR = 20
    }
}
