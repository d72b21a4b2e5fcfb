/*
 * Runs use-case work on a pool of three named threads and offers the same pool as an RxJava
 * scheduler, so Rx chains and direct execute calls share it.
 */
package com.stepstone.base.data.executor

import executor.ThreadExecutor
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Background thread pool for use cases.
 */
@Singleton
class SCTaskExecutor @Inject constructor() : ThreadExecutor {

    /**
     * Core and maximum size are both 3, so extra tasks wait in the unbounded queue; idle threads,
     * core ones included, end after 10 seconds.
     */
    private val threadPoolExecutor = ThreadPoolExecutor(
        POOL_SIZE, POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
        LinkedBlockingQueue(), TaskThreadFactory()
    ).apply { allowCoreThreadTimeOut(true) }

    override val scheduler: Scheduler = Schedulers.from(this)

    override fun execute(runnable: Runnable) {
        threadPoolExecutor.execute(runnable)
    }

    private class TaskThreadFactory : ThreadFactory {
        private val counter = AtomicInteger()

        /**
         * Threads are named sc_task_0, sc_task_1 and so on, and the count keeps rising as
         * timed-out threads are replaced.
         */
        override fun newThread(runnable: Runnable): Thread =
            Thread(runnable, "sc_task_" + counter.getAndIncrement())
    }

    private companion object {
        const val POOL_SIZE = 3
        const val KEEP_ALIVE_SECONDS = 10L
    }
}
