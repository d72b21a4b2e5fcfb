package com.stepstone.base.presentation

import app.executor.PostExecutionThread
import fp.u_2
import hp.a_2
import javax.inject.Singleton

@Singleton
class SCUIThread : PostExecutionThread {
    /**
     * A getter, so a_2.a() runs on every read of scheduler.
     */
    override val scheduler: u_2
        get() = a_2.a()
}
