package com.stepstone.base.util

import java.text.NumberFormat
import java.util.Locale

/** Numbers as the given locale writes them, e.g. 12345 as "12,345" in English, "12.345" in German. */
object LocaleNumberFormatter {

    fun formatDecimal(locale: Locale, value: Int): String = NumberFormat.getNumberInstance(locale).format(value)
}
