package com.stepstone.base.core.common.extension

import java.util.Optional

/**
 * The mapper is skipped when the Optional is empty; its result, null or not, goes to
 * Optional.ofNullable.
 */
fun <T, V : Any> Optional<T>.mapOptional(mapper: (T) -> V?): Optional<V> = Optional.ofNullable(orElse(null)?.let(mapper))

fun <T : Any> T?.toOptional(): Optional<T> = Optional.ofNullable(this)
