/*
 * Shorter readers for Calendar fields.
 */
package com.stepstone.base.core.common.extension

import java.util.Calendar

/**
 * The year in the calendar's own time zone.
 */
fun Calendar.getYear(): Int = get(Calendar.YEAR)

/**
 * Zero-based, as Calendar.MONTH.
 */
fun Calendar.getMonth(): Int = get(Calendar.MONTH)
