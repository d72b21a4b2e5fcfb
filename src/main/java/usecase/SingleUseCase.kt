/*
 * Base for use cases that deliver one value or an error: a subclass builds the Single, and every
 * execution subscribes on the thread executor's scheduler, delivers on the post-execution
 * scheduler, and is held until dispose() clears it.
 */
package usecase

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver

abstract class SingleUseCase<T, Params>(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : DisposableUseCase(threadExecutor, postExecutionThread, rxFactory), ListResultHandler<T, Params> {

    abstract fun buildUseCaseSingle(params: Params?): Single<T>

    override fun execute(observer: DisposableSingleObserver<T>, params: Params?) {
        addDisposable(scheduled(params).subscribeWith(observer))
    }

    override fun execute(params: Params?, onSuccess: (T) -> Unit, onError: ((Throwable) -> Unit)?, tag: String?) {
        addDisposable(scheduled(params).subscribe({ onSuccess(it) }, errorHandler(onError, tag)))
    }

    /**
     * A shorter form of execute with no tag, so a failure without onError is logged under the
     * class's simple name.
     */
    fun executeSingle(params: Params? = null, onSuccess: (T) -> Unit = {}, onError: ((Throwable) -> Unit)? = null) {
        execute(params, onSuccess, onError)
    }

    private fun scheduled(params: Params?): Single<T> =
        buildUseCaseSingle(params).subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
}
