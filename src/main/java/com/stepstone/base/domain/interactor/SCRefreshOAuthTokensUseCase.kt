/*
 * Refreshes OAuth tokens by returning the user repository's session stream, unless the stored
 * expiry shows a recent refresh or no user is cached. In those cases it emits a single
 * AuthEvent.Success instead. The params string is a user journey point, and null yields an error
 * Observable. Before returning the stream it stores the current time through
 * preferencesRepository.createdAt. Each Failure event is then handed to one of two interceptors,
 * with the journey point attached.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.network.error.AuthenticationFailure
import com.stepstone.base.network.error.TokenRefreshContext
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.network.error.SCTokenRefreshBadRequestResultInterceptor
import com.stepstone.base.util.rx.SCRxFactory
import app.contracts.AuthEvent
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Observable
import app.repository.PreferencesStore
import app.repository.UserRepository
import toothpick.InjectConstructor
import usecase.ObservableUseCase

@InjectConstructor
class SCRefreshOAuthTokensUseCase(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val userRepository: UserRepository,
        private val preferencesRepository: PreferencesStore,
        private val dateProvider: SCDateProvider,
        private val authenticationFailureInterceptor: SCAuthenticationFailureInterceptor,
        private val tokenRefreshBadRequestResultInterceptor: SCTokenRefreshBadRequestResultInterceptor
) : ObservableUseCase<AuthEvent, String?>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: String?): Observable<AuthEvent> {
        if (params != null) {
            // isTokenRecentlyRefreshed is evaluated first, so getCachedUser is only queried when
            // the grace window has passed.
            return if (!isTokenRecentlyRefreshed() && userRepository.getCachedUser() != null) {
                    // This runs while the Observable is being built, not when it is subscribed, so
                    // the time is stored even if no one subscribes.
                    preferencesRepository.createdAt(dateProvider.now())
                userRepository.observeSession().doOnNext { handleRefreshResult(it, params) }
            } else {
                Observable.just(AuthEvent.Success())
            }
        } else {
            return Observable.error(IllegalStateException("User journey point is null"))
        }
    }

    /**
     * The grace offset of 60_000 is in the same units as dateProvider.now(). For example, an
     * expiry of 1_000_000 counts as recent while now is below 1_060_000; at now = 1_060_000 a
     * refresh is attempted.
     */
    private fun isTokenRecentlyRefreshed() =
            preferencesRepository.getExpiry() + TOKEN_GRACE_TIME_OFFSET > dateProvider.now()

    /**
     * This is called from doOnNext, so it never changes the events; Success events pass through
     * untouched.
     */
    private fun handleRefreshResult(
            event: AuthEvent,
            params: String
    ) {
        if (event is AuthEvent.Failure) {
            val sourceParams = event.reason
            // An AuthenticationFailure is rebuilt with its original cause and a
            // TokenRefreshContext holding the journey point. Any other reason goes, as it is, to
            // the bad-request interceptor.
            if (sourceParams is AuthenticationFailure) {
                authenticationFailureInterceptor.accept(
                        AuthenticationFailure(
                                sourceParams.cause,
                                TokenRefreshContext(params)
                        )
                )
            } else {
                tokenRefreshBadRequestResultInterceptor.handle(event.reason, params)
            }
        }
    }

    companion object {
        private const val TOKEN_GRACE_TIME_OFFSET = 60_000L
    }
}
