package fragmentstate

/**
 * One state of a fragment's state machine. The fragment attaches the state when it becomes
 * current and detaches it when it is replaced; while attached, the state reaches its fragment
 * through [fragment].
 */
abstract class FragmentState<F : Any> {

    protected lateinit var fragment: F
        private set

    open fun onAttach(fragment: F) {
        this.fragment = fragment
    }

    open fun onDetach() = Unit

    /** Whether the fragment's controls accept input while this state is current. */
    open fun isEnabled(): Boolean = true
}
