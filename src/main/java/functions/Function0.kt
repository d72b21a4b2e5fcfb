/*
 * Function type with no arguments whose invoke returns an R.
 */
package functions

interface Function0<R> : kotlin.Function<R> {
    fun invoke(): R
}
