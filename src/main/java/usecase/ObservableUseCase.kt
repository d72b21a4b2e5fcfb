/*
 * Base for use cases that emit a stream: a subclass builds the Observable from optional params,
 * and both execute overloads subscribe it on the thread executor's scheduler, observe it on the
 * post-execution scheduler, and keep the subscription until dispose().
 */
package usecase

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver

abstract class ObservableUseCase<T, Params>(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : DisposableUseCase(threadExecutor, postExecutionThread, rxFactory) {

    abstract fun buildUseCaseObservable(params: Params?): Observable<T>

    open fun execute(observer: DisposableObserver<T>, params: Params? = null) {
        addDisposable(scheduled(params).subscribeWith(observer))
    }

    fun execute(
        params: Params? = null,
        onNext: (T) -> Unit = {},
        onError: ((Throwable) -> Unit)? = null,
        onComplete: () -> Unit = {},
        tag: String? = null
    ) {
        // Each call adds a new subscription; earlier ones keep running until dispose() clears them
        // all.
        addDisposable(scheduled(params).subscribe({ onNext(it) }, errorHandler(onError, tag), { onComplete() }))
    }

    private fun scheduled(params: Params?): Observable<T> =
        buildUseCaseObservable(params).subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
}
