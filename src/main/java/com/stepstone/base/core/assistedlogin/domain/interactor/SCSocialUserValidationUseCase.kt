/*
 * Checks a social login provider token against the backend and classifies the reply.
 * buildUseCaseSingle first requires a network connection, then non-null params, and only then asks
 * SocialLoginRepository for a social session; the returned SocialUserValidationModel is mapped by
 * its statusCode to a SocialUserValidationResult subtype that wraps the model.
 */
package com.stepstone.base.core.assistedlogin.domain.interactor

import com.stepstone.base.network.error.SCRequestResponseError
import com.android.volley.NoConnectionError
import com.stepstone.base.core.common.os.SCConnectionChecker
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import javax.inject.Inject
import assistedlogin.SocialUserValidationModel
import assistedlogin.SocialUserValidationParams
import assistedlogin.SocialUserValidationResult
import assistedlogin.SocialLoginRepository
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase

class SCSocialUserValidationUseCase @Inject constructor(
    private val connectionChecker: SCConnectionChecker,
    private val loginRepository: SocialLoginRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : SingleUseCase<SocialUserValidationResult, SocialUserValidationParams?>(threadExecutor, postExecutionThread,
    rxFactory) {

    override fun buildUseCaseSingle(params: SocialUserValidationParams?): Single<SocialUserValidationResult> {
        return when {
            // The connection check comes before the null check, so when offline even null params
            // fail with SCRequestResponseError wrapping NoConnectionError.
            connectionChecker.isConnected().not() -> {
                Single.error<SocialUserValidationResult>(SCRequestResponseError(NoConnectionError()))
            }
            params == null -> {
                Single.error<SocialUserValidationResult>(IllegalArgumentException("Social Login Provider or Token shouldn't be null"))
            }
            else -> {
                loginRepository.requestSocialSession(params.provider, params.token)
                    .map { socialSession -> socialSession.toValidationResult() }
            }
        }
    }

    /**
     * The status code must match one of the listed strings exactly, case included; any other value
     * becomes Unknown, which drops the model, e.g. a statusCode of "ok" yields Unknown rather than
     * Ok.
     */
    companion object {

        // Maps the status code returned for the social session to a validation result
        private fun SocialUserValidationModel.toValidationResult() = when (statusCode) {
            "NEED_ACTIVATE" -> SocialUserValidationResult.NeedActivate(this)
            "NEED_REGISTER" -> SocialUserValidationResult.NeedRegister(this)
            "OK" -> SocialUserValidationResult.Ok(this)
            "NEED_LOGIN" -> SocialUserValidationResult.NeedLogin(this)
            "4003" -> SocialUserValidationResult.Code4003(this)
            "4004" -> SocialUserValidationResult.Code4004(this)
            "4005" -> SocialUserValidationResult.Code4005(this)
            else -> SocialUserValidationResult.Unknown
        }
    }
}
