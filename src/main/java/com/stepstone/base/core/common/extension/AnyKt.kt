package com.stepstone.base.core.common.extension

/**
 * Read after a `when` to make it an expression, so the compiler demands every branch.
 */
val <T> T.exhaustive: T
    get() = this

/**
 * Called after a `when` to make it an expression whose value is dropped.
 */
fun Any?.consume() = Unit

fun <T> T?.require(): T = requireNotNull(this)
