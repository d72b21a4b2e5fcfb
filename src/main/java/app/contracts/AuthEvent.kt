package app.contracts

/** What a token refresh (or other session change) ended in. */
sealed class AuthEvent {

    /** The session is valid, no refresh was needed. */
    class Success : AuthEvent()

    /** The tokens were refreshed. */
    class RefreshTokenSuccessEvent : AuthEvent()

    /** The refresh failed for [reason]. */
    class Failure(val reason: Throwable) : AuthEvent() {
        val cause: Throwable get() = reason
    }
}
