package com.stepstone.base.util.scheduler

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import locator.DependencyLocator
import toothpick.InjectConstructor

/**
 * WorkManager's worker factory: creates a worker through its nested `Factory`
 * (a ChildWorkerFactory) taken from the application scope. Workers without one are left to
 * WorkManager's default factory (null).
 */
@InjectConstructor
class SCWorkerFactory : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val factoryClass = try {
            Class.forName("$workerClassName\$Factory")
        } catch (e: ClassNotFoundException) {
            return null
        }
        val childFactory = DependencyLocator.scope.getInstance(factoryClass) as? ChildWorkerFactory ?: return null
        return childFactory.createWorker(appContext, workerParameters)
    }
}
