package com.stepstone.base.util.rx

import app.logging.Logger
import io.reactivex.observers.DisposableSingleObserver

/** Observes one result: subclasses handle it in onSuccess; a failure is logged unless they handle it. */
abstract class BaseSingleObserver<T : Any> : DisposableSingleObserver<T>() {

    override fun onSuccess(result: T) = Logger.debug("%s succeeded", javaClass.simpleName)

    override fun onError(throwable: Throwable) = Logger.error(throwable)
}
