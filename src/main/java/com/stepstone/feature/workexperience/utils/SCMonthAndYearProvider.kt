/*
 * Reads the current time from the injected SCDateProvider into a Calendar and returns it as a
 * one-based month plus a year, so "now" follows whatever that provider reports rather than the
 * system clock.
 */
package com.stepstone.feature.workexperience.utils

import com.stepstone.base.core.common.extension.getMonth
import com.stepstone.base.core.common.extension.getYear
import com.stepstone.base.core.common.os.SCDateProvider
import java.util.Calendar
import toothpick.InjectConstructor
import com.stepstone.feature.workexperience.model.MonthAndYear

@InjectConstructor
class SCMonthAndYearProvider(private val dateProvider: SCDateProvider) {

    fun getCurrentMonthAndYear(): MonthAndYear {
        // Calendar.getInstance uses the device's default time zone, so month and year are local;
        // near midnight on a month's last day they can differ from UTC.
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = dateProvider.currentTimeMillis()
        // Calendar months are zero-based
        val (year, month) = calendar.getYear() to (calendar.getMonth() + 1)

        // MonthAndYear takes month first; a March timestamp gives 2 + 1 = 3 as month.
        return MonthAndYear(month, year)
    }
}
