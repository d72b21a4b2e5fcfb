/*
 * Lets a subclass supply its Completable through buildUseCaseCompletable instead of
 * buildUseCaseObservable.
 */
package usecase

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable

/**
 * A [CompletableUseCase] whose subclasses build their Completable in buildUseCaseCompletable.
 */
abstract class UseCaseRunner<Params>(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<Params>(threadExecutor, postExecutionThread, rxFactory) {

    abstract fun buildUseCaseCompletable(params: Params?): Completable

    /**
     * Final, so subclasses cannot override this hook directly; it only forwards the params, null
     * included, to buildUseCaseCompletable.
     */
    final override fun buildUseCaseObservable(params: Params?): Completable = buildUseCaseCompletable(params)
}
