package fragmentstate

/**
 * Holds a screen's current state. Setting a new state detaches the one before it and attaches the
 * new one to [owner] (states that are [FragmentState]s).
 */
class FragmentStateMachine<S>(private val owner: Any) {

    var currentState: S? = null
        private set

    @Suppress("UNCHECKED_CAST")
    fun setState(state: S) {
        (currentState as? FragmentState<*>)?.onDetach()
        currentState = state
        (state as? FragmentState<Any>)?.onAttach(owner)
    }
}
