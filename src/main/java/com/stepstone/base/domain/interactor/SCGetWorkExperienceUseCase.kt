/*
 * Loads the user's work-experience entries as one list through the repository, in the same shape
 * as SCGetUserInfoUseCase. The appender relabels errors with a fixed source, then the
 * authentication-failure interceptor is composed on.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.domain.model.WorkExperienceModel
import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import io.reactivex.SingleSource
import app.repository.WorkExperienceRepository
import toothpick.InjectConstructor
import kotlin.Unit
import usecase.SingleUseCase

@InjectConstructor
internal class SCGetWorkExperienceUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val userWorkExperienceRepository: WorkExperienceRepository,
    private val authenticationFailureInterceptor: SCAuthenticationFailureInterceptor,
    private val authenticationFailureSourceAppender: AuthenticationFailureSourceAppenderSingle<List<WorkExperienceModel>>
) : SingleUseCase<List<WorkExperienceModel>, Unit?>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * params is not read. Any throwable passed to onErrorResumeNext gets this use case's source label, and compose then
     * applies the interceptor, so the label is already attached when the interceptor is applied.
     */
    override fun buildUseCaseSingle(params: Unit?): Single<List<WorkExperienceModel>> =
        userWorkExperienceRepository.getWorkExperience()
            .onErrorResumeNext {
                // The appender's returned source stands in for the failed fetch, so the appender,
                // not the repository, decides whether a list or an error reaches compose.
                appendAuthenticationFailureSource(it)
            }
            .compose(authenticationFailureInterceptor)

    private fun appendAuthenticationFailureSource(throwable: Throwable): SingleSource<out List<WorkExperienceModel>> =
        authenticationFailureSourceAppender.append(
            throwable = throwable,
            source = SOURCE_ON_WORK_EXPERIENCE_VIEW_UPDATE
        )

    private companion object {
        // Differs from the label in SCGetUserInfoUseCase, so errors from the two loaders carry
        // different sources.
        private const val SOURCE_ON_WORK_EXPERIENCE_VIEW_UPDATE = "Profile - get work experience"
    }
}
