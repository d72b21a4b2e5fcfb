package com.stepstone.base.util.rx

import io.reactivex.Single
import io.reactivex.functions.BiFunction

object SCRxUtil {

    /** Both results as one pair, once both singles have succeeded. */
    @JvmStatic
    fun <A : Any, B : Any> pair(first: Single<A>, second: Single<B>): Single<Pair<A, B>> =
        Single.zip(first, second, BiFunction { a, b -> Pair(a, b) })
}
