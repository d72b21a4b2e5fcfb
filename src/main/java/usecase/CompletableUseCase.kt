/*
 * Base for use cases whose work only completes or fails: a subclass builds the Completable, and
 * both execute paths subscribe it on the thread executor's scheduler, deliver on the
 * post-execution scheduler, and add the subscription to the set that dispose() clears.
 */
package usecase

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import io.reactivex.observers.DisposableCompletableObserver

abstract class CompletableUseCase<Params>(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : DisposableUseCase(threadExecutor, postExecutionThread, rxFactory), SaveAttachmentsExtensions<Params> {

    abstract fun buildUseCaseObservable(params: Params?): Completable

    override fun execute(observer: DisposableCompletableObserver, params: Params?) {
        addDisposable(scheduled(params).subscribeWith(observer))
    }

    override fun execute(params: Params?, onComplete: () -> Unit, onError: ((Throwable) -> Unit)?, tag: String?) {
        // With onError null, errorHandler logs the failure instead, so an error never goes
        // unhandled.
        addDisposable(scheduled(params).subscribe({ onComplete() }, errorHandler(onError, tag)))
    }

    /**
     * The tag stays null here, so a logged failure is tagged with the class's simple name.
     */
    fun executeCompletable(params: Params? = null, callback: () -> Unit = {}, onError: ((Throwable) -> Unit)? = null) {
        execute(params, callback, onError)
    }

    private fun scheduled(params: Params?): Completable =
        buildUseCaseObservable(params).subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
}
