/*
 * Five-parameter function type returning R; it declares no invoke itself.
 */
package functions

interface Function5<P1, P2, P3, P4, P5, R> : kotlin.Function<R>
