package strings

/**
 * The string itself, or null when it is empty or only whitespace.
 */
fun String.asNonBlankStringOrNull(): String? = takeIf { it.isNotBlank() }
