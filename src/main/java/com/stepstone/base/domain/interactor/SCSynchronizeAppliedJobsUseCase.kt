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
import io.reactivex.Completable as b_2
import io.reactivex.CompletableSource as f_2
import io.reactivex.Single as v_2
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

    override fun buildUseCaseObservable(params: Unit?): b_2 {

        // Login state and the feature flag are read once, when this method is called. Later
        // changes do not affect an already built chain.
        return SCRxUtil.pair(loggedInState(), appliedSyncEnabledState())
            .flatMapCompletable { (isLoggedIn, isAppliedSyncEnabled) ->
                if (isLoggedIn && isAppliedSyncEnabled) {
                    // Syncing needs both a logged-in session and the APPLIED_JOBS_SYNCHRONIZATION
                    // flag. Either one false skips every repository call.
                    syncAppliedJobs()
                } else {
                    b_2.complete()
                }
            }
    }

    /**
     * The "Applied jobs" label goes with the error, so an authentication failure can be traced to
     * this sync.
     */
    private fun appendSyncFailureSource(throwable: Throwable): f_2 =
        authenticationFailureSourceAppender.append(throwable, "Applied jobs")

    private fun loggedInState(): v_2<Boolean> = v_2.just(sessionUtil.isLoggedIn())
    private fun appliedSyncEnabledState(): v_2<Boolean> = v_2.just(
        featureResolver.isEnabled(FeatureFlag.APPLIED_JOBS_SYNCHRONIZATION)
    )

    private fun clearAppliedJobs(): b_2 = appliedJobsRepository.loadMore()

    /**
     * fetchAppliedJobs() is evaluated as an argument while the chain is built, so clearResults()
     * is called right away, not deferred.
     */
    private fun syncAppliedJobs(): b_2 =
        clearAppliedJobs()
            .andThen(fetchAppliedJobs())
            .onErrorResumeNext { appendSyncFailureSource(it) }
            .compose(authenticationFailureInterceptor)

    private fun fetchAppliedJobs(): b_2 = appliedJobsRepository.clearResults()
}
