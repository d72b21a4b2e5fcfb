package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import fp.Completable
import qd.PostExecutionThread
import qd.ThreadExecutor
import sd.CompletableUseCase
import toothpick.InjectConstructor
import zd.UserProfileWorkService

@InjectConstructor
internal class SynchroniseUserProfileUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val userProfileWorkService: UserProfileWorkService
) : CompletableUseCase<String?>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * A null journey point fails the Completable with IllegalStateException. Otherwise
     * synchroniseProfile is only called once the Completable is subscribed.
     */
    override fun createObservable(params: String?): Completable =
        params?.let {
            Completable.fromCallable { userProfileWorkService.synchroniseProfile(params) }
        } ?: Completable.error(IllegalStateException("User journey point is not provided"))
}
