/*
 * Uri helpers that look up query parameter names regardless of case, and test a Uri's string form
 * against a regular expression.
 */
package com.stepstone.base.core.common.extension

import android.net.Uri
import java.util.Locale
import java.util.regex.Pattern

fun Uri.getQueryParameterIgnoreCase(key: String): String? {
    val uppercaseKey = key.uppercase(Locale.UK)
    // Both names are uppercased with the same locale before comparing, and the stored name is used
    // for the lookup, so key "id" finds "ID".
    return queryParameterNames.find { it.uppercase(Locale.UK) == uppercaseKey }
        ?.let { acualKey -> getQueryParameter(acualKey) }
}

fun Uri.hasQueryParameterIgnoreCase(key: String): Boolean {
    val uppercaseKey = key.uppercase(Locale.UK)
    return queryParameterNames.any { it.uppercase(Locale.UK) == uppercaseKey }
}

fun Uri?.matchesRegex(regexString: String): Boolean {
    return this != null &&
            Pattern.compile(regexString)
                .matcher(toString())
                .find()
}
