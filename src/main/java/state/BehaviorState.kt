package state

/**
 * Holds the latest value of something and tells its observers of each new value. An observer
 * added while a value is held gets it at once; [clear] drops the value and all observers.
 */
class BehaviorState<T>(initialValue: T? = null) {

    private var value: T? = initialValue
    private val observers = mutableListOf<(T & Any) -> Unit>()
    private val pendingActions = mutableListOf<(T & Any) -> Unit>()

    /** The value held, or null when there is none. */
    fun get(): T? = value

    /** Holds [newValue], runs the actions waiting for a value once, and tells every observer. */
    fun set(newValue: T) {
        value = newValue
        if (newValue == null) return
        val waiting = pendingActions.toList()
        pendingActions.clear()
        waiting.forEach { it(newValue) }
        observers.toList().forEach { it(newValue) }
    }

    /** Calls [observer] with the value held, if any, and with every value set later. */
    fun observe(observer: (T & Any) -> Unit) {
        observers += observer
        value?.let(observer)
    }

    /** Runs [action] with the value held now; does nothing when there is none. */
    fun withValue(action: (T & Any) -> Unit) {
        value?.let(action)
    }

    /** Runs [action] once: now with the value held, or else with the next value set. */
    fun runWhenAvailable(action: (T & Any) -> Unit) {
        val current = value
        if (current != null) action(current) else pendingActions += action
    }

    /** Tells every observer of the value held again. */
    fun replay() {
        value?.let { current -> observers.toList().forEach { it(current) } }
    }

    fun clear() {
        value = null
        observers.clear()
        pendingActions.clear()
    }
}
