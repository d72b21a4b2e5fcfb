package com.stepstone.base.core.assistedlogin.data.repository

import app.login.LoginProvider
import assistedlogin.SocialLoginRepository
import assistedlogin.SocialUserValidationModel
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCSocialLoginRepositoryImpl @Inject constructor(
    private val requestFactory: SCRequestFactory,
    private val requestManager: SCNetworkRequestManager
) : SocialLoginRepository {

    /** The request runs on the subscriber's scheduler; the answer's status becomes the model's status code. */
    override fun requestSocialSession(provider: LoginProvider, token: String): Single<SocialUserValidationModel> =
        Single.fromCallable {
            val response = requestManager.execute(requestFactory.createSocialLoginRequest(provider.getSocialProvider(), token))
            val session = response.data ?: throw IllegalStateException("Social login answered without data: ${response.code}")
            SocialUserValidationModel(
                loginType = provider,
                statusCode = session.status,
                email = session.email,
                accessToken = session.accessToken,
                refreshToken = session.refreshToken,
                firstName = session.firstName,
                lastName = session.lastName,
                isNewUser = session.isNewUser ?: false
            )
        }
}
