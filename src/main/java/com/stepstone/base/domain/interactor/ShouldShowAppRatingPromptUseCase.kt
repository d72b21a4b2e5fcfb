/*
 * Reports whether the app rating prompt should be shown by delegating straight to AppRatingService
 * and ignoring the Unit parameter.
 */
package com.stepstone.base.domain.interactor

import app.contracts.AppRatingService
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import javax.inject.Inject
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2

class ShouldShowAppRatingPromptUseCase @Inject constructor(
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    threadExecutor: ThreadExecutor,
    private val appRatingService: AppRatingService
) : SingleUseCase2<Boolean, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The service's Single is returned unchanged, so its value, errors and timing pass straight to
     * the caller.
     */
    override fun buildUseCaseObservable(params: Unit?): Single<Boolean> = appRatingService.shouldShowPrompt()
}
