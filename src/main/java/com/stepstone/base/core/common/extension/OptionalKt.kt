package com.stepstone.base.core.common.extension

import java.util.Optional as a_2

/**
 * The mapper is skipped when the Optional is empty; its result, null or not, goes to
 * a_2.ofNullable.
 */
fun <T, V : Any> a_2<T>.mapOptional(mapper: (T) -> V?): a_2<V> = a_2.ofNullable(orElse(null)?.let(mapper))

fun <T : Any> T?.toOptional(): a_2<T> = a_2.ofNullable(this)
