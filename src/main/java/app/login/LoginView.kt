/*
 * Callbacks a login screen implements to show info, errors or registration.
 */
package app.login

interface LoginView {
    fun showLoginInfo(message: String, showLogo: Boolean)

    fun showError(message: String)

    fun showRegistration()
}
