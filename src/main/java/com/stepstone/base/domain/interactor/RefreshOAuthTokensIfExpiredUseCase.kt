/*
 * The class keeps no state of its own: each build calls checkTokenRefresh. That method returns an
 * error, a single success event, or refreshTokens. refreshTokens stores a refresh timestamp and
 * then passes on the user session events, sending any failures to the interceptors through
 * handleRefreshEvent. Token expiry and save time are read fresh from the stores on every build.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.network.error.AuthenticationFailure
import com.stepstone.base.network.error.TokenRefreshContext
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.network.error.SCTokenRefreshBadRequestResultInterceptor
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Observable
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.ObservableUseCase
import toothpick.InjectConstructor
import app.repository.DebugSettingsStore
import app.repository.PreferencesStore
import app.repository.UserRepository
import app.contracts.AuthEvent as SCAuthEvent

/**
 * Refreshes the saved OAuth tokens when they have expired and a user is cached. Refresh failures are passed
 * to the interceptors together with the user journey point.
 */
@InjectConstructor
class RefreshOAuthTokensIfExpiredUseCase(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val userRepository: UserRepository,
        private val preferencesRepository: PreferencesStore,
        private val debugSettingsStore: DebugSettingsStore,
        private val dateProvider: SCDateProvider,
        private val authenticationFailureInterceptor: SCAuthenticationFailureInterceptor,
        private val tokenRefreshBadRequestResultInterceptor: SCTokenRefreshBadRequestResultInterceptor
) : ObservableUseCase<SCAuthEvent, String>(threadExecutor, postExecutionThread, rxFactory) {

    public override fun buildUseCaseObservable(params: String?): Observable<SCAuthEvent> =
            checkTokenRefresh(params)

    /**
     * The null check runs first, so a missing journey point is an error even when the token is
     * still valid. When the token is valid or no user is cached, success is reported without any
     * refresh.
     */
    private fun checkTokenRefresh(userJourneyPoint: String?) = when {
        userJourneyPoint == null -> missingJourneyPointError()
        isTokenValid() || !isUserLoggedIn() -> successfulRefreshEvent()
        else -> refreshTokens(userJourneyPoint)
    }

    /**
     * The timestamp is saved as soon as the Observable is built, before anyone subscribes, and it
     * stays saved even if the refresh later fails.
     */
    private fun refreshTokens(userJourneyPoint: String): Observable<SCAuthEvent> {
        saveRefreshTimestamp()
        return userRepository.observeSession().doOnNext { handleRefreshEvent(it, userJourneyPoint) }
    }

    private fun currentTimeMillis(): Long = dateProvider.currentTimeMillis()

    /**
     * The expiry is in seconds from the token's last refresh. With expiry 3,600 and the refresh at
     * 1,000,000 ms, the token is valid while the clock reads below 4,600,000 ms.
     */
    private fun isTokenValid() = preferencesRepository.getExpiry() * 1000 + debugSettingsStore.getTokenSaveTime() > currentTimeMillis()

    private fun saveRefreshTimestamp() {
        preferencesRepository.createdAt(currentTimeMillis())
    }

    /**
     * A user counts as logged in only when the repository holds a cached user object.
     */
    private fun isUserLoggedIn() = userRepository.getCachedUser() != null

    private fun missingJourneyPointError() =
            Observable.error<SCAuthEvent>(IllegalStateException("User journey point is null"))

    private fun successfulRefreshEvent() =
            Observable.just<SCAuthEvent>(SCAuthEvent.RefreshTokenSuccessEvent())

    /**
     * Only Failure events are acted on, and doOnNext leaves the stream unchanged, so every event,
     * failures included, still reaches the subscriber. An AuthenticationFailure is rebuilt with
     * its original authentication context plus a TokenRefreshContext holding the journey point.
     * Any other cause goes to the bad-request interceptor, together with the raw journey point.
     */
    private fun handleRefreshEvent(event: SCAuthEvent, journeyPoint: String) {
        if (event is SCAuthEvent.Failure) {
            val failureCause = event.cause
            if (failureCause is AuthenticationFailure) {
                val eventWithJourneyPoint = AuthenticationFailure(
                        failureCause.authenticationContext,
                        TokenRefreshContext(journeyPoint)
                )
                authenticationFailureInterceptor.accept(eventWithJourneyPoint)
            } else {
                tokenRefreshBadRequestResultInterceptor.handle(failureCause, journeyPoint)
            }
        }
    }

}
