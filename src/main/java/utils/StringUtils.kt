package utils

import java.util.Locale

object StringUtils {

    private val WHITESPACE = Regex("\\s+")

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /**
     * Maps each item to its text and joins the texts with commas, in the collection's order.
     */
    @JvmStatic
    fun <T> join(items: Collection<T>, mapper: Mapper<T, String>): String =
        items.joinToString(",") { mapper.map(it) }

    /**
     * Trims the text and collapses each run of whitespace inside it to one space.
     */
    @JvmStatic
    fun normalize(text: String?): String = text.orEmpty().trim().replace(WHITESPACE, " ")

    /**
     * Start indices of every occurrence of the pattern in the input, ignoring case; none for an
     * empty pattern.
     */
    @JvmStatic
    fun indicesOf(input: String, pattern: String): List<Int> {
        if (pattern.isEmpty()) return emptyList()
        val haystack = input.lowercase(Locale.ROOT)
        val needle = pattern.lowercase(Locale.ROOT)
        val indices = mutableListOf<Int>()
        var index = haystack.indexOf(needle)
        while (index >= 0) {
            indices.add(index)
            index = haystack.indexOf(needle, index + needle.length)
        }
        return indices
    }

    @JvmStatic
    fun findMatchPositions(input: String, pattern: String): List<Int> = indicesOf(input, pattern)
}
