package app.repository

/**
 * The callbacks take no arguments and return nothing, so implementers must keep any state they
 * need.
 */
interface ScreenLifecycleListener {
    fun onScreenVisible()
    fun onScreenHidden()
    fun onScreenDestroyed()
}
