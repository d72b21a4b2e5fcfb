/*
 * String helpers for capitalisation, email checks and null-or-number conversion.
 */
package com.stepstone.base.core.common.extension

import android.util.Patterns

fun String.capitalizeFirstLetter(): String {
    val character = asSequence().find { character ->
        character.isLetter()
    }

    return if (character != null) {
        // Only the first occurrence of the first letter is replaced, so "1abc" becomes "1Abc";
        // with no letter the string is returned unchanged.
        replaceFirst(character, character.uppercaseChar())
    } else {
        this
    }
}

fun String.isValidEmail() = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String?.nullIfBlank(): String? = if (this.isNullOrBlank()) null else this

fun String?.toIntOrMinusOne(): Int = this?.toIntOrNull() ?: -1
