/*
 * The class is sealed, so callers can match every kind of failure; each one wraps its cause.
 */
package authorization

/** Failures of [LegacyAuthorizationService]. */
sealed class LegacyAuthorizationException(cause: Throwable) : Exception(cause) {

    class RefreshFailed(cause: Throwable) : LegacyAuthorizationException(cause)
}
