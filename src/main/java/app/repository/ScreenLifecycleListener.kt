package app.repository

/**
 * The callbacks take no arguments and return nothing, so implementers must keep any state they
 * need.
 */
interface ScreenLifecycleListener {
    fun onScreenVisible()
    fun onScreenHidden()
    fun onScreenDestroyed()
    /** Ends the session held by the implementer (the social sign-in session on log out). */
    fun clear()
}
