package com.stepstone.base.network.manager.oauth

import app.contracts.AuthEvent
import app.repository.UserRepository
import ce.TimestampOfTokenRefreshHolder
import toothpick.InjectConstructor
import java.util.concurrent.Future

/**
 * Refreshes the session's OAuth tokens for callers that wait for the outcome on their own thread
 * (an OkHttp authenticator).
 */
@InjectConstructor
class SCRefreshTokenExecutor(
    private val userRepository: UserRepository,
    private val timestampOfTokenRefreshHolder: TimestampOfTokenRefreshHolder
) {

    /**
     * Starts the refresh. get() on the result waits for it; a failed refresh makes get() throw.
     */
    fun refresh(): Future<AuthEvent> =
        userRepository.observeSession()
            .firstOrError()
            .map { event -> if (event is AuthEvent.Failure) throw event.reason else event }
            .doOnSuccess { timestampOfTokenRefreshHolder.saveTimestamp() }
            .toFuture()
}
