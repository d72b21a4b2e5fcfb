/*
 * Calls clearUnreadCount on the injected UnreadCountProvider, then reads getUnreadCount, and
 * completes once both finish.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Completable
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import toothpick.InjectConstructor
import app.repository.UnreadCountProvider

@InjectConstructor
class SCDeleteAttachmentsDirectoryUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val removeAttachmentsRepository: UnreadCountProvider
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: Unit?): Completable {
        // andThen subscribes to the read only after the clear completes. An error from the clear
        // skips the read, and ignoreElement discards the value that is read.
        return removeAttachmentsRepository.clearUnreadCount().andThen(removeAttachmentsRepository.getUnreadCount().ignoreElement())
    }
}
