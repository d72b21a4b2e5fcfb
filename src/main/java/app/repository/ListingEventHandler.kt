/*
 * Declares callback registration, which accepts null, and a change notice. The Callback reports a
 * Boolean.
 */
package app.repository

interface ListingEventHandler {

    fun registerCallback(callback: Callback?)

    fun onListingsChanged()

    interface Callback {
        fun onResult(success: Boolean)
    }
}
