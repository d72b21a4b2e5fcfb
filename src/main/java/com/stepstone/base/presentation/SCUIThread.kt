package com.stepstone.base.presentation

import executor.PostExecutionThread
import io.reactivex.Scheduler as u_2
import io.reactivex.android.schedulers.AndroidSchedulers as a_2
import javax.inject.Singleton

@Singleton
class SCUIThread : PostExecutionThread {
    /**
     * A getter, so a_2.mainThread() runs on every read of scheduler.
     */
    override val scheduler: u_2
        get() = a_2.mainThread()
}
