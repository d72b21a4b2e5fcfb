/*
 * Loads listing recommendations from the remote repository for a request and logs how many
 * arrived. On failure, the error is first handed to the source appender with the label "Listing -
 * recommendations", and the appender's Single replaces the original stream. Any error that still
 * comes out of that Single is then passed to the authentication-failure interceptor before it
 * reaches the subscriber.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import javax.inject.Inject
import app.logging.Logger
import app.models.JobOffer
import app.models.ListingRecommendationRequest
import app.repository.RecommendationRepository
import usecase.SingleUseCase

/**
 * Fetches listing recommendations
 */
class SCFetchListingRecommendationsUseCase @Inject constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val remoteRepository: RecommendationRepository,
        private val authenticationFailureSourceAppender: AuthenticationFailureSourceAppenderSingle<List<@JvmSuppressWildcards JobOffer>>,
        private val authenticationFailureInterceptor: SCAuthenticationFailureInterceptor
) : SingleUseCase<List<JobOffer>, ListingRecommendationRequest>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * A null request yields an error Single, and no remote call is made.
     */
    public override fun buildUseCaseSingle(params: ListingRecommendationRequest?): Single<List<JobOffer>> {
        if (params == null) {
            return Single.error(IllegalArgumentException("recommendation params shouldn't be null"))
        }

        // onErrorResumeNext sits before doOnError, so the interceptor sees the appender's outcome,
        // not the raw failure. If the appender's Single succeeds, the interceptor is never called.
        return remoteRepository.getRecommendedListings(params)
                .doOnSuccess { logLoadedRecommendations(it) }
                .onErrorResumeNext { appendFailureSource(it) }
                .doOnError { interceptAuthFailure(it) }
    }

    private fun logLoadedRecommendations(recommendations: List<JobOffer>) = Logger.instance.log("Number of listing recommendations loaded from remote API: %s", recommendations.size)

    /**
     * The Single returned by append becomes the continuation of the whole chain after a failure.
     */
    private fun appendFailureSource(it: Throwable) = authenticationFailureSourceAppender.append(it, "Listing - recommendations")

    /**
     * The call only observes the error; doOnError still passes it on to the subscriber.
     */
    private fun interceptAuthFailure(it: Throwable) {
        authenticationFailureInterceptor.accept(it)
    }

}
