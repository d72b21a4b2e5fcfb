package com.stepstone.base.network.error

/**
 * A server call was refused because the user's session is not (or no longer) valid.
 *
 * @param authenticationContext the refused call's error, labelled with where in the app it was made
 * @param tokenRefreshContext set when the refusal came from renewing the session's tokens
 */
class AuthenticationFailure(
    val authenticationContext: Throwable?,
    val tokenRefreshContext: TokenRefreshContext? = null
) : RuntimeException(authenticationContext?.message, authenticationContext)

/** The error of a refused call and the place in the app ([source]) that made it. */
class AuthenticationContext(val source: String, cause: Throwable) :
    RuntimeException("$source: ${cause.message}", cause)

/** The user journey point at which the tokens were being renewed. */
data class TokenRefreshContext(val journeyPoint: String)
