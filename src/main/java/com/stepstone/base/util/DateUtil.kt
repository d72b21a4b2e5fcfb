package com.stepstone.base.util

import org.joda.time.LocalDate

/**
 * Month values in and out are zero-based, so 0 is January.
 */
object DateUtil {

    // JodaTime monthOfYear starts with 1 instead of 0
    fun firstDayOfMonth(year: Int, month: Int): LocalDate = LocalDate().withYear(year).withMonthOfYear(month + 1).withDayOfMonth(1)

    // JodaTime monthOfYear starts with 1 instead of 0
    // That's why monthOfYear is corrected when returning result
    fun toYearMonth(date: LocalDate): Pair<Int, Int> = Pair(date.year, date.monthOfYear - 1)
}
