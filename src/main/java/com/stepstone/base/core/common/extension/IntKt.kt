package com.stepstone.base.core.common.extension

/**
 * A zero-based list position as tracking reports it: counted from one.
 */
fun Int.formatPosition(): String = (this + 1).toString()
