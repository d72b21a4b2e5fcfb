package com.stepstone.base.presentation

import executor.PostExecutionThread
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Singleton

@Singleton
class SCUIThread : PostExecutionThread {
    /**
     * A getter, so AndroidSchedulers.mainThread() runs on every read of scheduler.
     */
    override val scheduler: Scheduler
        get() = AndroidSchedulers.mainThread()
}
