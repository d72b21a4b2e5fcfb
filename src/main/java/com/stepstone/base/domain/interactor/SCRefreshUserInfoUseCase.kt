/*
 * Refreshes the logged-in user's settings and reports only completion or failure. For a logged-in
 * session it requests the settings as a Single. A non-null params string lets
 * AuthenticationFailureSourceAppenderSingle annotate any error. The result then passes through
 * SCAuthenticationFailureInterceptor as a transformer, and the UserInfo value is dropped.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import app.models.UserInfo
import app.repository.UserProfileProvider
import toothpick.InjectConstructor
import usecase.CompletableUseCase

@InjectConstructor
class SCRefreshUserInfoUseCase(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val sessionUtil: SCSessionUtil,
        private val userDataSynchronisationProxy: UserProfileProvider,
        private val authenticationFailureSourceAppender: AuthenticationFailureSourceAppenderSingle<UserInfo>,
        private val authenticationFailureInterceptor: SCAuthenticationFailureInterceptor
) : CompletableUseCase<String?>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: String?): Completable {
        // Logged-out users get Completable.complete() and no user-settings request is made.
        return if (!sessionUtil.isLoggedIn()) {
            Completable.complete()
        } else {
            // With null params the original error passes on unchanged. compose comes after
            // onErrorResumeNext, so the interceptor sees the annotated error. ignoreElement turns
            // the Single into the Completable the base class expects.
            userDataSynchronisationProxy.getUserSettingsSingle()
                    .onErrorResumeNext { error: Throwable ->
                        params?.let {
                            authenticationFailureSourceAppender.append(error, it)
                        } ?: io.reactivex.Single.error(error)
                    }
                    .compose(authenticationFailureInterceptor)
                    .ignoreElement()
        }
    }
}
