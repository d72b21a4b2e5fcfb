package com.stepstone.base.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import toothpick.InjectConstructor

/**
 * Formats the profile's month-and-year dates, stored as "MM/yyyy", for display in the user's locale
 * (e.g. "Mar 2024"); a value in another form is shown as it is.
 */
@InjectConstructor
class DateFormatter {

    fun formatMonthAndYear(date: String?): String {
        if (date.isNullOrBlank()) return ""
        val parsed = runCatching { SimpleDateFormat("MM/yyyy", Locale.ROOT).apply { isLenient = false }.parse(date) }.getOrNull()
            ?: return date
        return SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(parsed)
    }

    /** The date an application was sent (epoch millis), e.g. "12 Mar 2024"; the year only when [withYear]. */
    fun formatAppliedDate(timestamp: Long, withYear: Boolean): String =
        SimpleDateFormat(if (withYear) "d MMM yyyy" else "d MMM", Locale.getDefault()).format(Date(timestamp))
}
