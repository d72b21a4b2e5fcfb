/*
 * Fetches user settings as a single UserInfo. On failure, the appender labels the error with a
 * fixed source, and the result then goes through the authentication-failure interceptor.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.SingleSource
import app.models.UserInfo
import app.repository.UserProfileProvider
import toothpick.InjectConstructor
import kotlin.Unit
import usecase.SingleUseCase

@InjectConstructor
internal class SCGetUserInfoUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val userDataSynchronisationProxy: UserProfileProvider,
    private val authenticationFailureSourceAppender: AuthenticationFailureSourceAppenderSingle<UserInfo>,
    private val authenticationFailureInterceptor: SCAuthenticationFailureInterceptor
) : SingleUseCase<UserInfo, Unit?>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * onErrorResumeNext comes before compose, so the throwable is given its source label before the
     * authentication-failure interceptor is applied.
     */
    override fun buildUseCaseSingle(params: Unit?): io.reactivex.Single<UserInfo> =
        userDataSynchronisationProxy.getUserSettingsSingle()
            .onErrorResumeNext {
                // Whatever SingleSource the appender returns replaces the failed source, so its
                // outcome, value or error, is what the interceptor receives.
                appendAuthenticationFailureSource(it)
            }
            .compose(authenticationFailureInterceptor)

    /**
     * Uses named arguments; the appender's UserInfo type parameter fixes the value type of the
     * returned source.
     */
    private fun appendAuthenticationFailureSource(throwable: Throwable): SingleSource<out UserInfo> =
        authenticationFailureSourceAppender.append(
            throwable = throwable,
            source = SOURCE_ON_BASIC_INFO_VIEW_UPDATE
        )

    private companion object {
        // Passed as source on every failure, so all errors from this use case carry this same
        // label.
        private const val SOURCE_ON_BASIC_INFO_VIEW_UPDATE = "Profile - download on basic info update view"
    }
}
