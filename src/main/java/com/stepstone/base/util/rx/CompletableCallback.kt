package com.stepstone.base.util.rx

import app.logging.Logger
import io.reactivex.observers.DisposableCompletableObserver

/** Observes work without a result. Used as is, it only logs how the work ended. */
open class CompletableCallback : DisposableCompletableObserver() {

    override fun onComplete() = Logger.debug("%s completed", javaClass.simpleName)

    override fun onError(throwable: Throwable) = Logger.error(throwable)
}
