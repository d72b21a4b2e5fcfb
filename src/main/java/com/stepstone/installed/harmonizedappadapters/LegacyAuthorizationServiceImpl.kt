/*
 * Adapts the suspending LegacyAuthorizationService to the app's Rx refresh use case. It awaits the
 * first emitted AuthEvent and turns both a thrown error and a Failure event into
 * LegacyAuthorizationException.RefreshFailed.
 */
package com.stepstone.installed.harmonizedappadapters

import app.contracts.AuthEvent
import authorization.LegacyAuthorizationException
import authorization.LegacyAuthorizationService
import com.stepstone.base.domain.interactor.RefreshOAuthTokensIfExpiredUseCase
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.awaitFirst

/** Refreshes the legacy tokens through the app's own refresh use case. */
class LegacyAuthorizationServiceImpl @Inject constructor(
    private val refreshOAuthTokensIfExpiredUseCase: RefreshOAuthTokensIfExpiredUseCase
) : LegacyAuthorizationService {

    override suspend fun refreshTokens(onLogoutJourneyPoint: String?) {
        val event = try {
            // A null journey point is passed as an empty string. awaitFirst throws if the
            // observable completes without emitting, and the catch below wraps that too.
            refreshOAuthTokensIfExpiredUseCase.buildUseCaseObservable(onLogoutJourneyPoint.orEmpty()).awaitFirst()
        } catch (e: CancellationException) {
            // Rethrown unchanged so that coroutine cancellation is not reported as a refresh
            // failure.
            throw e
        } catch (e: Exception) {
            throw LegacyAuthorizationException.RefreshFailed(e)
        }
        if (event is AuthEvent.Failure) throw LegacyAuthorizationException.RefreshFailed(event.reason)
    }
}
