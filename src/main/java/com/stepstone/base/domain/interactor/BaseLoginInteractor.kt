/*
 * Runs a login as one reactive chain. A subclass validates the params and authenticates. The
 * shared flow then stores the tokens, loads the user profile, optionally re-fetches applied jobs,
 * runs the post-login side effects and maps the outcome to a LoginResult. Subclasses must supply
 * validateParams, authenticate and toCredentials, and may override loadUserInfo and the tracking
 * and credential hooks. Collaborators are resolved lazily from ScopedInjector on first access.
 * Errors raised in the chain after validation are logged, wipe the stored tokens, and become a
 * Failure value rather than an error.
 */
package com.stepstone.base.domain.interactor

import app.models.UserInfo as UserInfoModel
import app.repository.AuthSessionStore
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.data.repository.SCPreferencesRepositoryImpl
import logintracking.LoginEventTrackingRepository
import app.repository.SearchResultsProvider
import app.repository.UserProfileProvider
import app.contracts.FeatureResolver
import app.contracts.SendBroadcastService
import app.features.FeatureFlag
import com.stepstone.base.network.error.isAuthenticationError
import com.stepstone.base.core.common.os.SCWebViewUtil
import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderCompletable
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.util.HapticFeedback
import com.stepstone.base.util.rx.SCRxFactory
import ce.TimestampOfTokenRefreshHolder
import io.reactivex.Completable
import io.reactivex.Single
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import timber.log.Timber
import injection.ScopedInjector

/**
 * Base use case that centralises authentication, profile loading, credential storage and analytics tracking.
 */
abstract class BaseLoginInteractor<Params>(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : SingleUseCase2<BaseLoginInteractor.LoginResult, Params>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Its success is what triggers token storage, which happens before loadUserInfo runs.
     */
    protected abstract fun authenticate(params: Params): Single<AuthenticationResult>

    /**
     * A non-null return ends the login with that Single and skips authentication. Null lets the
     * flow continue, and params must then be non-null.
     */
    protected abstract fun validateParams(params: Params?): Single<LoginResult>?

    protected open fun loadUserInfo(params: Params, authenticationResult: AuthenticationResult): Single<UserInfoModel> =
        userInfoRepository.getUserSettingsSingle()

    /**
     * Called only for authentication errors, right after trackAuthenticationLoginFailure.
     */
    protected open fun onAuthenticationFailure(params: Params) {
        // no-op by default
    }

    /**
     * Runs inside the success step, after credentials and CID flag are stored and before the login
     * broadcast.
     */
    protected open fun trackLoginSuccess(userInfoModel: UserInfoModel, params: Params) {
        analytics.trackLoginSuccess()
    }

    protected open fun trackAuthenticationLoginFailure() {
        analytics.trackLoginFailure()
    }

    /**
     * By default this records the same event as trackAuthenticationLoginFailure; overrides can
     * tell the two cases apart.
     */
    protected open fun trackGenericLoginFailure() {
        analytics.trackLoginFailure()
    }

    /**
     * Receives the CID value from registerNativeCid, or an empty string from either of that
     * subscription's other two callbacks.
     */
    protected open fun trackNativeRegistration(cid: String) {
        // no-op by default
    }

    /**
     * Called only on success, immediately after toCredentials' login method is saved.
     */
    protected open fun keepLoginCredentials(params: Params) {
        // no-op by default
    }

    /**
     * The returned login method is written to the session store only after a successful login.
     */
    protected abstract fun toCredentials(params: Params): AuthSessionStore.LoginMethod

    /**
     * Resolved on first access, so the injector is not queried until the flow or a hook uses the
     * field.
     */
    protected val sessionStore: SCSessionUtil by lazy { ScopedInjector.getInstance(SCSessionUtil::class.java) }
    protected val analytics: LoginEventTrackingRepository by lazy { ScopedInjector.getInstance(LoginEventTrackingRepository::class.java) }
    private val userInfoRepository: UserProfileProvider by lazy { ScopedInjector.getInstance(UserProfileProvider::class.java) }
    private val loginEventPublisher: SendBroadcastService by lazy { ScopedInjector.getInstance(SendBroadcastService::class.java) }
    private val webViewUtil: SCWebViewUtil by lazy { ScopedInjector.getInstance(SCWebViewUtil::class.java) }
    private val hapticFeedback: HapticFeedback by lazy { ScopedInjector.getInstance(HapticFeedback::class.java) }
    private val preferences: SCPreferencesRepositoryImpl by lazy { ScopedInjector.getInstance(SCPreferencesRepositoryImpl::class.java) }
    private val syncUseCase: BooleanResultUseCase by lazy { ScopedInjector.getInstance(BooleanResultUseCase::class.java) }
    private val cidUseCase: GetLatestNotExpiredCidValueUseCase by lazy { ScopedInjector.getInstance(GetLatestNotExpiredCidValueUseCase::class.java) }
    /**
     * Its timestamp is saved after tokens are written and cleared together with them on failure.
     */
    private val sessionManager: TimestampOfTokenRefreshHolder by lazy { ScopedInjector.getInstance(TimestampOfTokenRefreshHolder::class.java) }
    private val postLoginSyncUseCase: PostLoginSyncUseCase by lazy { ScopedInjector.getInstance(PostLoginSyncUseCase::class.java) }
    private val appliedJobsRepository: SearchResultsProvider by lazy { ScopedInjector.getInstance(SearchResultsProvider::class.java) }
    private val authenticationFailureAppender: AuthenticationFailureSourceAppenderCompletable by lazy { ScopedInjector.getInstance(AuthenticationFailureSourceAppenderCompletable::class.java) }
    private val authenticationFailureInterceptor: SCAuthenticationFailureInterceptor by lazy { ScopedInjector.getInstance(SCAuthenticationFailureInterceptor::class.java) }
    private val featureToggles: FeatureResolver by lazy { ScopedInjector.getInstance(FeatureResolver::class.java) }
    private val scheduleCvUploadNotificationUseCase: ScheduleCvUploadNotificationUseCase by lazy { ScopedInjector.getInstance(ScheduleCvUploadNotificationUseCase::class.java) }

    /**
     * Order matters: tokens are written before loadUserInfo, the applied-jobs sync must complete
     * before any success side effect, and CV scheduling runs last with its errors swallowed.
     */
    override fun buildUseCaseObservable(params: Params?): Single<LoginResult> {
        // a non-null validation result short-circuits the login flow
        validateParams(params)?.let { return it }

        // Reached only when validateParams returned null. A null params here throws from this
        // method itself instead of producing a Failure result.
        return authenticate(params!!)
            .doOnSuccess { authentication ->
                sessionStore.accessToken = authentication.accessToken
                sessionStore.setRefreshToken(authentication.refreshToken)
                // A null expiry leaves the previously stored expiration time untouched.
                authentication.tokenExpiresIn?.let { preferences.setTokenExpirationTime(it) }
                sessionManager.saveTimestamp()
            }
            .flatMap { authentication -> loadUserInfo(params, authentication) }
            .flatMap { user -> syncAppliedJobs().andThen(Single.just(user)) }
            .doOnSuccess { user ->
                hapticFeedback.performSuccess()
                // If any call in this block throws, the chain switches to the error path, which
                // clears the tokens just written and yields GenericFailure unless it is an
                // authentication error.
                storeCredentials(toCredentials(params))
                keepLoginCredentials(params)
                clearWebViewData()
                markTrackingIdSet()
                syncProfile()
                postLoginSyncUseCase.execute()
                trackLoginSuccess(user, params)
                notifyLoginSuccess()
            }
            .flatMap { user -> scheduleCvUploadNotification().andThen(Single.just(user)) }
            .map<LoginResult> { user -> LoginResult.LoggedIn(user) }
            .doOnError { error ->
                Timber.e(error, "Login failed ${error.localizedMessage}")
                // doOnError runs before onErrorReturn, so every mapped failure has already had
                // clearSession applied.
                hapticFeedback.performError()
                clearSession()
            }
            .onErrorReturn { error -> mapLoginFailure(error, params) }
    }

    /**
     * Meant for validateParams implementations: the warning is logged and InvalidParams is emitted
     * without authenticating or clearing the session.
     */
    protected fun invalidParamsResult(errorMessage: String): Single<LoginResult> {
        Timber.w(errorMessage)
        return Single.just(LoginResult.Failure.InvalidParams)
    }

    private fun clearSession() {
        // Tokens are overwritten with empty strings rather than removed.
        sessionStore.accessToken = ""
        sessionStore.setRefreshToken("")
        preferences.clear()
        sessionManager.clearTimestamp()
    }

    private fun clearWebViewData() {
        webViewUtil.clearData()
    }

    private fun markTrackingIdSet() {
        // Stores the literal string "true", not a boolean.
        preferences.putString("trackingMyStepstoneId", true.toString())
    }

    private fun syncProfile() {
        syncUseCase.execute()
    }

    /**
     * Subscribes independently of the login chain, so its result never affects the LoginResult.
     */
    protected fun registerNativeCid() {
        cidUseCase.subscribe(
            null,
            { cid: String ->
                trackNativeRegistration(cid)
            },
            {
                trackNativeRegistration("")
            },
            {
                trackNativeRegistration("")
            }
        )
    }

    /**
     * With the flag off this is a no-op. With it on, stored applied jobs are cleared, then
     * fetched, and a failure in either passes through appliedJobsErrorFallback before the
     * interceptor transformer. Any error still emitted fails the whole login.
     */
    private fun syncAppliedJobs(): Completable = if (featureToggles.isEnabled(FeatureFlag.APPLIED_JOBS_SYNCHRONIZATION))
        appliedJobsRepository.clearAppliedJobs()
            .andThen(appliedJobsRepository.fetchAppliedJobs())
            .onErrorResumeNext { appliedJobsErrorFallback(it) }
            .compose(authenticationFailureInterceptor)
    else
        Completable.complete()

    /**
     * Tags the error with the "Applied jobs" source label.
     */
    private fun appliedJobsErrorFallback(throwable: Throwable) =
        authenticationFailureAppender.append(throwable, "Applied jobs")

    private fun storeCredentials(loginMethod: AuthSessionStore.LoginMethod) {
        sessionStore.setLoginMethod(loginMethod)
    }

    /**
     * The null params are passed straight to the CV notification use case. Errors are logged and
     * completed, so a scheduling failure never turns a successful login into a failure.
     */
    private fun scheduleCvUploadNotification(): Completable =
        scheduleCvUploadNotificationUseCase.buildUseCaseObservable(null).doOnError {
            Timber.w(
                it,
                "Couldn't schedule CV upload notification"
            )
        }.onErrorComplete()

    private fun notifyLoginSuccess() {
        loginEventPublisher.sendUserLoggedIn()
    }

    /**
     * Every error that is not an authentication error becomes GenericFailure, including errors
     * thrown by the success side effects.
     */
    private fun mapLoginFailure(it: Throwable, params: Params): LoginResult =
        if (it.isAuthenticationError()) {
            trackAuthenticationLoginFailure()
            onAuthenticationFailure(params)
            LoginResult.Failure.AuthenticationFailure
        } else {
            trackGenericLoginFailure()
            LoginResult.Failure.GenericFailure
        }

    /**
     * This class reads only the tokens and tokenExpiresIn; userId is not read here.
     */
    data class AuthenticationResult(
        val accessToken: String,
        val refreshToken: String,
        val userId: String? = null,
        val tokenExpiresIn: Long? = null
    )

    /**
     * Callers can check the outcome through flags: only LoggedIn sets isLoggedIn, every Failure
     * subtype sets isFailure, and LoggedOut sets neither.
     */
    sealed class LoginResult {
        open val isLoggedIn = false
        open val isFailure = false

        data class LoggedIn(val userInfoModel: UserInfoModel) : LoginResult() {
            override val isLoggedIn = true
        }

        /**
         * Never produced by the login flow in this class.
         */
        object LoggedOut : LoginResult()
        sealed class Failure : LoginResult() {
            override val isFailure = true

            object AuthenticationFailure : Failure()

            object GenericFailure : Failure()

            object InvalidParams : Failure()
        }
    }
}
