package com.stepstone.base.util.rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Schedulers for work that use cases and repositories move off the calling thread themselves.
 */
@Singleton
class SCRxFactory @Inject constructor() {

    /** Blocking I/O: disk, database, network. */
    val ioScheduler: Scheduler
        get() = Schedulers.io()

    /** CPU-bound work such as mapping and merging lists. */
    fun backgroundScheduler(): Scheduler = Schedulers.computation()
}
