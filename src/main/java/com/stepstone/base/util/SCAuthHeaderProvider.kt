package com.stepstone.base.util

import toothpick.InjectConstructor

/**
 * The single Authorization header of the signed-in session, for calls made outside
 * SCNetworkRequestManager (OkHttp clients, web views). The value is empty while nobody is signed in.
 */
@InjectConstructor
class SCAuthHeaderProvider(private val authHeaderProvider: AuthHeaderProvider) {

    val authHeaderName: String = AUTHORIZATION_HEADER

    val authHeaderValue: String
        get() = authHeaderProvider.authorizationHeaders[AUTHORIZATION_HEADER].orEmpty()

    private companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
    }
}
