package state

/** The outcome of a call: its data, or the error that stopped it. */
sealed class CallResult<out T> {

    data class Success<out T>(val data: T) : CallResult<T>()

    data class Error(val throwable: Throwable) : CallResult<Nothing>()
}
