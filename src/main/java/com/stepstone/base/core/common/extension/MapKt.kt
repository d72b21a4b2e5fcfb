/*
 * Map helpers that drop or skip null values when reading or writing entries.
 */
package com.stepstone.base.core.common.extension

fun <K, V> Map<K, V?>.filterNonNullValues(): Map<K, V> = mapNotNull {
    when (it.value) {
        null -> null
        else -> Pair(it.key, it.value!!)
    }
}.toMap()

fun MutableMap<String, String>.putNonBlank(key: String, value: String?) {
    // Only null and empty strings are skipped; a value made of spaces is still put.
    if (value.isNullOrEmpty()) return
    put(key, value)
}

fun <K, V : Any> MutableMap<K, V>.getOrPutValue(key: K, value: V): V? = get(key) ?: put(key, value)

inline fun <K, V : Any> MutableMap<K, V>.putNonNull(key: K, value: V?): V? = value?.let {
    put(key, it)
}
