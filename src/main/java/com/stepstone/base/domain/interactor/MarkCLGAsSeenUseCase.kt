/*
 * Runs the local repository's completable that marks CLG as seen through the use case runner,
 * which receives the executors and Rx factory; params are ignored.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import javax.inject.Inject
import repository.ListingLocalRepository
import usecase.UseCaseRunner

class MarkCLGAsSeenUseCase @Inject constructor(
    private val listingLocalRepository: ListingLocalRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : UseCaseRunner<Unit>(
    threadExecutor,
    postExecutionThread,
    rxFactory
) {

    override fun buildUseCaseCompletable(params: Unit?): io.reactivex.Completable = listingLocalRepository.markClgAsSeen()
}
