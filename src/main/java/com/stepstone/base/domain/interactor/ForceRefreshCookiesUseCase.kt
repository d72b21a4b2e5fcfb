/*
 * Wraps a forced cookie refresh in a Completable for the use case runner. The suspend refresh call
 * runs in a coroutine on a dispatcher made from the thread executor, while the base class also
 * receives the executors for its own scheduling.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.basewebview.authenticatedwebview.CookieManagerService
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.rx2.rxCompletable
import executor.PostExecutionThread
import executor.ThreadExecutor
import toothpick.InjectConstructor
import usecase.UseCaseRunner

@InjectConstructor
class ForceRefreshCookiesUseCase(
    private val threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val cookieManagerService: CookieManagerService
) : UseCaseRunner<Unit>(
    threadExecutor, postExecutionThread, rxFactory
) {

    // Runs the refresh on the thread executor; errors are swallowed so the completable always completes.
    override fun buildUseCaseCompletable(params: Unit?): io.reactivex.Completable {
        // rxCompletable is cold, so the coroutine starts only when the Completable is subscribed.
        return rxCompletable(threadExecutor.asCoroutineDispatcher()) {
            cookieManagerService.refreshCookies("", true)
        }.onErrorComplete()
    }
}
