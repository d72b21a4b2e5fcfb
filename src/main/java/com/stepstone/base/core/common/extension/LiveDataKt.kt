/*
 * Extensions that merge LiveData sources and update list-valued LiveData. combineLatest keeps the
 * last value seen from each source and emits a pair once both are non-null, and zipLatest maps
 * that pair through a combiner. The list helpers copy the current list, change the copy and set it
 * back as a new value.
 */
package com.stepstone.base.core.common.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import kotlin.jvm.internal.Ref

fun <T> MediatorLiveData<T>.addSources(sources: List<LiveData<out T>>) {
    sources.forEach { source ->
        addSource(source) { value = it }
    }
}

fun <A, B> LiveData<A>.combineLatest(b: LiveData<B>): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()

    // These holders let each source observer read the latest value from the other source.
    val lastA: Ref.ObjectRef<A?> = Ref.ObjectRef()
    val lastB: Ref.ObjectRef<B?> = Ref.ObjectRef()

    result.addSource(this) { a: A? ->
        if (a == null && result.value != null) result.value = null
        lastA.element = a

        val b = lastB.element
        if (a != null && b != null) {
            result.value = Pair(a, b)
        }
    }

    result.addSource(b) { b: B? ->
        if (b == null && result.value != null) result.value = null
        lastB.element = b

        val a = lastA.element
        if (a != null && b != null) {
            result.value = Pair(a, b)
        }
    }

    return result
}

fun <T> MutableLiveData<List<T>>.addItem(item: T) {
    val list = getListOrEmpty()
    list.add(item)
    value = list
}

fun <A, B, R> zipLatest(a: LiveData<A>, b: LiveData<B>, combiner: (A, B) -> R): LiveData<R> {
    return a.combineLatest(b).map { pair ->
        combiner(pair.first, pair.second)
    }
}

fun <T> MutableLiveData<List<T>>.removeItem(item: T) {
    val list = getListOrEmpty()
    list.remove(item)
    value = list
}

/**
 * toMutableList copies, so the list held by this LiveData is never edited in place; a null value
 * gives an empty list.
 */
fun <T> MutableLiveData<List<T>>.getListOrEmpty(): MutableList<T> {
    return value?.toMutableList() ?: mutableListOf()
}
