/*
 * Listener for focus changes and for new left, top, right, bottom bounds.
 */
package app.display

interface Callback {
    fun onFocusChanged(hasFocus: Boolean)
    fun onBoundsChanged(left: Int, top: Int, right: Int, bottom: Int)
}
