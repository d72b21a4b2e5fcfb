/*
 * Tests parseCookies: keys and values are trimmed, entries without a delimiter are dropped, only
 * the first delimiter splits, a repeated key keeps its last value, and custom delimiters work.
 */
package com.stepstone.base.util

import org.junit.Assert.assertEquals
import org.junit.Test

class AuthCookieParserTest {

    private val parser = AuthCookieParser()

    @Test
    fun parsesPairsTrimmedAndDropsEntriesWithoutDelimiter() {
        val cookies = parser.parseCookies("access=abc; refresh = def ;flag; a=b=c; access=xyz")

        assertEquals(mapOf("access" to "xyz", "refresh" to "def", "a" to "b=c"), cookies)
    }

    @Test
    fun honoursCustomDelimiters() {
        assertEquals(mapOf("k" to "v", "x" to "y"), parser.parseCookies("k:v|x:y", ":", "|"))
    }
}
