/*
 * Builds the three ApplyButtonProperties variants that ApplyButtonConfig uses. These are a
 * formatted applied date with a tick icon and a caller-chosen enabled flag, text with a letter
 * icon, and plain text with no icon argument.
 */
package com.stepstone.base.screen.listing.component.applynow.config

import applybutton.ApplyButtonProperties

import app.drawable2.DrawableIds

import com.stepstone.base.util.DateFormatter

import toothpick.InjectConstructor

@InjectConstructor
class ApplyButtonPropertiesCreator(private val dateFormatter: DateFormatter) {

    fun createAppliedDateProperties(dateApplied: Long, enabled: Boolean): ApplyButtonProperties {
        val dateFormatted = dateFormatter.formatAppliedDate(dateApplied, true)
        return ApplyButtonProperties(dateFormatted, DrawableIds.ic_tick_24dp, enabled)
    }

    fun createLetterProperties(text: String): ApplyButtonProperties {
        return ApplyButtonProperties(text, DrawableIds.ic_letter_24dp)
    }

    fun createTextProperties(text: String): ApplyButtonProperties {
        return ApplyButtonProperties(text)
    }
}
