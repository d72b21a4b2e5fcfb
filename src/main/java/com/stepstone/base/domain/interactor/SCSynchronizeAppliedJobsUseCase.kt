/*
 * Synchronizes applied jobs only when the user is logged in and APPLIED_JOBS_SYNCHRONIZATION is
 * enabled. When both hold, it clears the repository's applied jobs and then fetches them;
 * otherwise the Completable completes with no work. Errors from clearing or fetching go to the
 * failure-source appender tagged "Applied jobs" and then through the authentication failure
 * interceptor.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderCompletable
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.base.util.rx.SCRxUtil
import app.contracts.FeatureResolver
import executor.PostExecutionThread
import executor.ThreadExecutor
import app.features.FeatureFlag
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import app.repository.SearchResultsProvider
import usecase.CompletableUseCase
import javax.inject.Inject

class SCSynchronizeAppliedJobsUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val sessionUtil: SCSessionUtil,
    private val appliedJobsRepository: SearchResultsProvider,
    private val featureResolver: FeatureResolver,
    private val authenticationFailureSourceAppender: AuthenticationFailureSourceAppenderCompletable,
    private val authenticationFailureInterceptor: SCAuthenticationFailureInterceptor
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: Unit?): Completable {

        // Both values are read through Single.just when this method runs, not on subscription, so
        // re-subscribing the same Completable reuses the captured login and flag state.
        return SCRxUtil.pair(loggedInState(), appliedSyncEnabledState())
            .flatMapCompletable { (isLoggedIn, isAppliedSyncEnabled) ->
                if (isLoggedIn && isAppliedSyncEnabled) {
                    // Both must be true: for example, logged in with sync disabled clears and
                    // fetches nothing.
                    syncAppliedJobs()
                } else {
                    Completable.complete()
                }
            }
    }

    /**
     * The source returned by the appender replaces the failed stream. The label names applied jobs
     * as the origin of the error.
     */
    private fun appendSyncFailureSource(throwable: Throwable): CompletableSource =
        authenticationFailureSourceAppender.append(throwable, "Applied jobs")

    private fun loggedInState(): Single<Boolean> = Single.just(sessionUtil.isLoggedIn())
    private fun appliedSyncEnabledState(): Single<Boolean> = Single.just(
        featureResolver.isEnabled(FeatureFlag.APPLIED_JOBS_SYNCHRONIZATION)
    )

    private fun clearAppliedJobs(): Completable = appliedJobsRepository.clearAppliedJobs()

    /**
     * fetchAppliedJobs() is evaluated as an argument while the chain is built, so the repository's fetchAppliedJobs()
     * is called right away, not deferred.
     */
    private fun syncAppliedJobs(): Completable =
        clearAppliedJobs()
            .andThen(fetchAppliedJobs())
            .onErrorResumeNext { appendSyncFailureSource(it) }
            .compose(authenticationFailureInterceptor)

    private fun fetchAppliedJobs(): Completable = appliedJobsRepository.fetchAppliedJobs()
}
