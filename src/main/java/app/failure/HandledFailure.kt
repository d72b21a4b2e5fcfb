package app.failure

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal class HandledFailure(
    @JvmField val cause: Throwable,
    handled: Boolean = false
) {
    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    val isHandled: Boolean
        get() = _handled != 0

    /**
     *  Marks [cause] as handled.
     *  @returns `true` if [cause] was not marked handled previously (i.e. the first marker)
     */
    fun markHandled(): Boolean =
        handledUpdater.compareAndSet(this, 0, 1)

    override fun toString(): String =
        "${javaClass.simpleName}[$cause]"

    companion object {
        /**
         * The updater flips _handled atomically, so only the first markHandled caller gets true.
         * The field must stay a volatile Int named _handled.
         */
        private val handledUpdater: AtomicIntegerFieldUpdater<HandledFailure> =
            AtomicIntegerFieldUpdater.newUpdater(HandledFailure::class.java, "_handled")
    }
}
