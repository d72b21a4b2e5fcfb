package com.stepstone.base.domain.interactor

import app.contracts.AppRatingService
import com.stepstone.base.util.rx.SCRxFactory
import fp.Single
import javax.inject.Inject
import qd.PostExecutionThread
import qd.ThreadExecutor
import sd.SingleUseCase2

class ShouldShowAppRatingPromptUseCase @Inject constructor(
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    threadExecutor: ThreadExecutor,
    private val appRatingService: AppRatingService
) : SingleUseCase2<Boolean, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The decision comes entirely from AppRatingService. This use case adds no logic and ignores
     * its Unit parameter.
     */
    override fun createObservable(params: Unit): Single<Boolean> = appRatingService.shouldShowPrompt()
}
