package usecase

import io.reactivex.observers.DisposableCompletableObserver

/**
 * What callers see of a use case that runs a command with [Params] and only reports completion.
 */
interface SaveAttachmentsExtensions<Params> {

    fun execute(observer: DisposableCompletableObserver, params: Params? = null)

    fun execute(
        params: Params? = null,
        onComplete: () -> Unit = {},
        onError: ((Throwable) -> Unit)? = null,
        tag: String? = null
    )
}
