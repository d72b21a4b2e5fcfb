package utils

/**
 * A fun interface, so a Kotlin lambda can implement it.
 */
fun interface Mapper<in T, out R> {

    fun map(value: T): R
}
