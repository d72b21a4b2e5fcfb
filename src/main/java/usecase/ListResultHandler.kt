package usecase

import io.reactivex.observers.DisposableSingleObserver

/**
 * What callers see of a use case that delivers one result of type [T] for [Params].
 */
interface ListResultHandler<T, Params> {

    fun execute(observer: DisposableSingleObserver<T>, params: Params? = null)

    fun execute(
        params: Params? = null,
        onSuccess: (T) -> Unit = {},
        onError: ((Throwable) -> Unit)? = null,
        tag: String? = null
    )
}
