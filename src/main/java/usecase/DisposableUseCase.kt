package usecase

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Plumbing shared by the use-case bases: work is subscribed on the thread executor, results are
 * observed on the post-execution thread, and dispose() disposes every execution started so far.
 */
abstract class DisposableUseCase(
    private val threadExecutor: ThreadExecutor,
    private val postExecutionThread: PostExecutionThread,
    @Suppress("UNUSED_PARAMETER") rxFactory: SCRxFactory
) : Disposable {

    private val disposables = CompositeDisposable()

    @Volatile
    private var disposed = false

    protected val subscribeOnScheduler: Scheduler
        get() = threadExecutor.scheduler

    protected val observeOnScheduler: Scheduler
        get() = postExecutionThread.scheduler

    protected fun threadExecutorScheduler(): Scheduler = subscribeOnScheduler

    protected fun postExecutionScheduler(): Scheduler = observeOnScheduler

    protected fun addDisposable(disposable: Disposable) {
        disposed = false
        disposables.add(disposable)
    }

    /**
     * Without an onError callback a failure is logged under [tag] (or the use case's name).
     */
    protected fun errorHandler(onError: ((Throwable) -> Unit)?, tag: String?): (Throwable) -> Unit =
        onError ?: { Timber.e(it, tag ?: javaClass.simpleName) }

    override fun dispose() {
        disposables.clear()
        disposed = true
    }

    override fun isDisposed(): Boolean = disposed
}
