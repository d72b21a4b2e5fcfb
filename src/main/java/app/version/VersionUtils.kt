/*
 * Compares two version numbers given as lists of integer parts.
 */
package app.version

import com.stepstone.base.core.common.extension.getOrDefault
import kotlin.math.max

/**
 * Sprawdza czy dana wersja ma starszy numer
 */
fun isLowerVersion(versionName: List<Int>, otherVersionName: List<Int>): Boolean {
    // Parts are compared from left to right and the first difference decides the result: [1,2]
    // against [1,3] gives true, and equal lists give false.
    for (i in 0..max(versionName.size, otherVersionName.size)) {
        if (versionName.getOrDefault(i, 0) < otherVersionName.getOrDefault(i, 0)) {
            return true
        } else if (versionName.getOrDefault(i, 0) > otherVersionName.getOrDefault(i, 0)) {
            return false
        } else if (i == max(versionName.size, otherVersionName.size)) {
            return false
        }
    }
    return false
}
