package com.stepstone.base.core.common.os

import toothpick.InjectConstructor

/**
 * The one source of the current time, so that it can be rebound in a scope.
 */
@InjectConstructor
class SCDateProvider {

    val currentTimeInMillis: Long
        get() = currentTimeMillis()

    fun currentTimeMillis(): Long = System.currentTimeMillis()

    fun now(): Long = currentTimeMillis()

    fun currentTimestamp(): Long = currentTimeMillis()

    fun getCurrentTime(): Long = currentTimeMillis()
}
