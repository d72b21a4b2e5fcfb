/*
 * Function type whose invoke takes two arguments and returns an R.
 */
package functions

interface Function2<P1, P2, R> : kotlin.Function<R> {
    fun invoke(p1: P1, p2: P2): R
}
