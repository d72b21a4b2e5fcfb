package com.stepstone.feature.profile.data.cache

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Keeps the last list given to [update] and replays it, then every later update, to each
 * observer.
 */
open class ObservableCache<T> {

    private val subject = BehaviorSubject.create<List<T>>()

    fun observe(): Observable<List<T>> = subject

    fun update(items: List<T>) {
        subject.onNext(items)
    }
}
