/*
 * Closed set of login outcomes, each a singleton carrying a string value. Because the class is
 * sealed, a when over it can cover every case without an else branch.
 */
package app.models

sealed class LoginResult {

    /**
     * The value does not always match the object name, as TooManyLoginAttempts shows.
     */
    abstract val value: String

    object GeneralError : LoginResult() {
        override val value = "GeneralError"
    }

    object UserExists : LoginResult() {
        override val value = "UserExists"
    }

    object UserInactive : LoginResult() {
        override val value = "UserInactive"
    }

    object UserDoesNotExist : LoginResult() {
        override val value = "UserDoesNotExist"
    }

    object TooManyLoginAttempts : LoginResult() {
        override val value = "UserTriedToLoginTooManyTimes"
    }

    object UserLocked : LoginResult() {
        override val value = "UserLocked"
    }
}
