/*
 * Lets a subclass supply its Single through buildUseCaseObservable instead of buildUseCaseSingle.
 */
package usecase

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single

/**
 * A [SingleUseCase] whose subclasses build their Single in buildUseCaseObservable.
 */
abstract class SingleUseCase2<T, Params>(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : SingleUseCase<T, Params>(threadExecutor, postExecutionThread, rxFactory) {

    abstract fun buildUseCaseObservable(params: Params?): Single<T>

    /**
     * Final, so subclasses cannot override this hook directly; it only forwards the params, null
     * included, to buildUseCaseObservable.
     */
    final override fun buildUseCaseSingle(params: Params?): Single<T> = buildUseCaseObservable(params)
}
