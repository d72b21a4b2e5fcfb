package com.stepstone.base.util.rx

import io.reactivex.ObservableTransformer

/** Moves a stream's work off the main thread and delivers its items on the main thread. */
interface UiSchedulersTransformer {

    fun <T> observableTransformer(): ObservableTransformer<T, T>
}
