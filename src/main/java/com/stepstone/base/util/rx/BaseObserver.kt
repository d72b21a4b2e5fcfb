package com.stepstone.base.util.rx

import app.logging.Logger
import io.reactivex.observers.DisposableObserver

/** Observes a stream: subclasses handle each item in onNext; a failure is logged unless they handle it. */
abstract class BaseObserver<T> : DisposableObserver<T>() {

    override fun onError(throwable: Throwable) = Logger.error(throwable)

    override fun onComplete() = Logger.debug("%s completed", javaClass.simpleName)
}
