/*
 * Function type whose invoke maps one P1 argument to an R.
 */
package functions

interface Function1<P1, R> : kotlin.Function<R> {
    fun invoke(p1: P1): R
}
