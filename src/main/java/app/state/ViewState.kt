/*
 * A view is idle, invalid or warning; the last two carry an integer errorMessage.
 */
package app.state

sealed class ViewState {
    object Idle : ViewState()
    data class Invalid(val errorMessage: Int) : ViewState()
    data class Warning(val errorMessage: Int) : ViewState()
}
