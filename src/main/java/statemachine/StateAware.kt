package statemachine

/** Something whose behaviour is the current state [S]; [setState] replaces it. */
interface StateAware<S : State<*>> {

    fun setState(newState: S)
}
