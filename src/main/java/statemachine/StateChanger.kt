package statemachine

/** Keeps the current state of [holder]: a new state is entered after the old one is left. */
class StateChanger<S : State<*>>(private val holder: StateHolder) {

    var currentState: S? = null
        private set

    @Suppress("UNCHECKED_CAST")
    fun changeState(newState: S) {
        currentState?.onExit()
        currentState = newState
        (newState as State<StateHolder>).onEnter(holder)
    }
}
