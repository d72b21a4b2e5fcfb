package com.stepstone.base.util.scheduler

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Creates one kind of worker with its dependencies. Each worker declares one as its nested
 * `Factory`, which SCWorkerFactory takes from the application scope.
 */
interface ChildWorkerFactory {
    fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker
}
