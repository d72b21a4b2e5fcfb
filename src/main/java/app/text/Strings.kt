package app.text

/** String helpers of the app. */
object Strings {

    /** Joins the parts that are neither null nor empty with [separator], e.g. ("|", "a", null, "b") gives "a|b". */
    @JvmStatic
    fun join(separator: CharSequence, vararg parts: CharSequence?): String =
        parts.filterNot { it.isNullOrEmpty() }.joinToString(separator)
}
