/*
 * Starts a user profile synchronisation for a string that the error message calls the user journey
 * point. A null value yields an immediate IllegalStateException error. Otherwise fromCallable
 * defers synchroniseProfile until subscription and discards whatever it returns.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Completable
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import toothpick.InjectConstructor
import zd.UserProfileWorkService

@InjectConstructor
internal class SynchroniseUserProfileUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val userProfileWorkService: UserProfileWorkService
) : CompletableUseCase<String?>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: String?): Completable =
        params?.let {
            Completable.fromCallable { userProfileWorkService.synchroniseProfile(params) }
        } ?: Completable.error(IllegalStateException("User journey point is not provided"))
}
