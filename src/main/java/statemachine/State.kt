package statemachine

/** One state of a [StateHolder]: entered when it becomes current, left when another replaces it. */
abstract class State<H : StateHolder> {

    protected lateinit var holder: H
        private set

    open fun onEnter(holder: H) {
        this.holder = holder
    }

    open fun onExit() = Unit
}
