package com.stepstone.base.domain.interactor

import com.stepstone.base.domain.model.WorkExperienceModel
import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single as v_2
import io.reactivex.SingleSource as z_2
import app.repository.WorkExperienceRepository
import toothpick.InjectConstructor
import kotlin.Unit as b0_2
import usecase.SingleUseCase

@InjectConstructor
internal class SCGetWorkExperienceUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val userWorkExperienceRepository: WorkExperienceRepository,
    private val authenticationFailureInterceptor: SCAuthenticationFailureInterceptor,
    private val authenticationFailureSourceAppender: AuthenticationFailureSourceAppenderSingle<List<WorkExperienceModel>>
) : SingleUseCase<List<WorkExperienceModel>, b0_2?>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * params is not read. Any throwable passed to onErrorResumeNext gets this use case's source label, and compose then
     * applies the interceptor, so the label is already attached when the interceptor is applied.
     */
    override fun buildUseCaseSingle(params: b0_2?): v_2<List<WorkExperienceModel>> =
        userWorkExperienceRepository.workExperience
            .onErrorResumeNext {
                appendAuthenticationFailureSource(it)
            }
            .compose(authenticationFailureInterceptor)

    /**
     * Typed to the same List<WorkExperienceModel> the Single emits, so the appender's result can
     * stand in for it.
     */
    private fun appendAuthenticationFailureSource(throwable: Throwable): z_2<out List<WorkExperienceModel>> =
        authenticationFailureSourceAppender.append(
            throwable = throwable,
            source = SOURCE_ON_WORK_EXPERIENCE_VIEW_UPDATE
        )

    private companion object {
        // This label differs from the basic-info download label, so failures from this request
        // stay distinguishable.
        private const val SOURCE_ON_WORK_EXPERIENCE_VIEW_UPDATE = "Profile - get work experience"
    }
}
