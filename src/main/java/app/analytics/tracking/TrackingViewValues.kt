/*
 * Builds a pipe-separated tracking string from a listing's location, sector, experience and
 * category. prefixed turns a value such as sector "IT" into "S_IT", and null or empty into null;
 * if all four are empty, null is returned instead.
 */
package app.analytics.tracking

import app.models.Listing
import app.text.Strings

fun Listing.trackingViewValues(): String? {
    val locationValue: CharSequence? = prefixed("L_", location)
    val sectorValue: CharSequence? = prefixed("S_", sector)
    val experienceValue: CharSequence? = prefixed("E_", experience)
    val categoryValue: CharSequence? = prefixed("C_", category)
    return if (locationValue.isNullOrEmpty() &&
        sectorValue.isNullOrEmpty() &&
        experienceValue.isNullOrEmpty() &&
        categoryValue.isNullOrEmpty()
    ) {
        null
    } else {
        Strings.join("|", locationValue, sectorValue, experienceValue, categoryValue)
    }
}

private fun prefixed(prefix: String, value: String?): String? =
    if (value.isNullOrEmpty()) {
        null
    } else {
        prefix + value
    }
