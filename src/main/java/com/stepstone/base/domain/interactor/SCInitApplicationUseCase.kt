/*
 * Starts application initialization as a Completable. Non-null parameters go to the initializer
 * service, whose Completable becomes the result, and the base class runs it on the supplied
 * executors.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.contracts.ApplicationInitializerService
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import app.contracts.InitializationParams
import javax.inject.Inject
import usecase.CompletableUseCase

class SCInitApplicationUseCase @Inject constructor(
    private val applicationInitializerService: ApplicationInitializerService,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<InitializationParams?>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The when on params smart-casts it to non-null in the else branch, which lets initialize
     * receive InitializationParams without a !! check.
     */
    override fun buildUseCaseObservable(params: InitializationParams?): Completable =
        when (params) {

            // Null params never reach initialize; the IllegalArgumentException goes to Completable.error
            // instead of being thrown from this method.
            null -> Completable.error(IllegalArgumentException("Params shouldn't be null."))
            else -> applicationInitializerService.initialize(params)
        }
}
