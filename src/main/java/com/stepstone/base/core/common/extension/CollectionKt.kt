package com.stepstone.base.core.common.extension

fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)

fun <T : Any> List<T?>.nonNullItems(): List<T> = filterNotNull()

fun <T> List<T>.getOrDefault(index: Int, defaultValue: T): T = getOrElse(index) { defaultValue }

/**
 * The first index at which the lists differ (a missing item counts as a difference), or -1 when
 * they are equal.
 */
fun <T> getFirstIndexOfDiffOrNegative(first: List<T>, second: List<T>): Int {
    for (i in 0 until maxOf(first.size, second.size)) {
        if (i >= first.size || i >= second.size || first[i] != second[i]) return i
    }
    return -1
}

fun Int.toOneBasedIndex(): Int = this + 1
