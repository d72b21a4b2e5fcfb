/*
 * Uploads an edited user profile. The UserInfo model is mapped to a user summary by SCUserMapper
 * and sent with updateProfile. Only after that upload completes is the model stored as the
 * logged-in user. Errors go to the failure-source appender, labelled for the basic info update
 * view, and then through the authentication failure interceptor.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.data.mapper.SCUserMapper
import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderCompletable
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import io.reactivex.CompletableSource
import app.models.UserInfo as UserInfoModel
import app.repository.UserRepository
import usecase.CompletableUseCase
import javax.inject.Inject

class SCUpdateUserProfileUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val userRepository: UserRepository,
    private val userMapper: SCUserMapper,
    private val authenticationFailureSourceAppender: AuthenticationFailureSourceAppenderCompletable,
    private val authenticationFailureInterceptor: SCAuthenticationFailureInterceptor
) : CompletableUseCase<UserInfoModel>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: UserInfoModel?): Completable =
        when (params) {
            // A null profile fails here with IllegalStateException, not IllegalArgumentException
            // as in the other update use cases, and bypasses the appender and the interceptor.
            null -> Completable.error(IllegalStateException("Updated user profile must be present in use case"))
            else -> updateUserProfile(params)
                .doOnComplete { userRepository.setLoggedInUser(params) }
                .onErrorResumeNext { appendUpdateFailureSource(it) }
                .compose(authenticationFailureInterceptor)
        }

    private fun appendUpdateFailureSource(throwable: Throwable): CompletableSource =
        authenticationFailureSourceAppender.append(throwable, "Profile - upload on basic info update view")

    private fun updateUserProfile(userInfoModel: UserInfoModel): Completable =
        userRepository.updateProfile(userMapper.toUserSummary(userInfoModel))
}
