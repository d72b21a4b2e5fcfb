/*
 * Declares message and error calls that all return Unit. Messages are plain Strings, and
 * exceptions go through reportException.
 */
package app.repository

interface ErrorReporter {

    fun showError(message: String)
    fun showWarning(message: String)
    fun showInfo(message: String)
    fun showMessage(message: String)
    fun reportError(message: String)
    fun reportException(throwable: Throwable)

    fun clearErrors()
    fun dismiss()
    fun retry()

    fun hideError()
}
