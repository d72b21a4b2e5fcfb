/*
 * Checks isLowerVersion on lists of version parts, which compare part by part as numbers; equal
 * versions are not lower.
 */
package app.version

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionUtilsTest {

    @Test
    fun partsCompareAsNumbersAndMissingPartsCountAsZero() {
        assertTrue(isLowerVersion(listOf(1, 9), listOf(1, 10)))
        assertFalse(isLowerVersion(listOf(2, 0), listOf(1, 10)))
        assertTrue(isLowerVersion(listOf(1, 2), listOf(1, 2, 1)))
        // 1.2.0 against 1.2: the missing part counts as zero, so the two are equal.
        assertFalse(isLowerVersion(listOf(1, 2, 0), listOf(1, 2)))
        assertFalse(isLowerVersion(listOf(3, 1), listOf(3, 1)))
    }
}
