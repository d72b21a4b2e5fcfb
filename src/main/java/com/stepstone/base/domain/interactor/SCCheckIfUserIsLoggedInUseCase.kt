/*
 * Reports whether the user is logged in by asking the session utility when subscribed.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import javax.inject.Inject
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2

class SCCheckIfUserIsLoggedInUseCase @Inject constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val sessionUtil: SCSessionUtil
) : SingleUseCase2<Boolean, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * fromCallable waits until subscription to run the check, so it runs again on every
     * subscription, and an exception from isLoggedIn becomes an error signal.
     */
    public override fun buildUseCaseObservable(params: Unit?) = Single.fromCallable { sessionUtil.isLoggedIn() }
}
