/*
 * Trades a social provider's token for a session with the backend: a request with the current
 * search locale and default host is sent through the network request manager, and the answer is
 * copied into a SocialUserValidationModel. Each subscription sends its own request.
 */
package com.stepstone.base.core.assistedlogin.data.repository

import app.login.LoginProvider
import assistedlogin.SocialLoginRepository
import assistedlogin.SocialUserValidationModel
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import components.RequestComponentsHolder
import io.reactivex.Single
import request.SocialLoginRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCSocialLoginRepositoryImpl @Inject constructor(
    private val currentLocaleRequestComponent: SCCurrentSearchLocaleRequestComponent,
    private val defaultHostRequestComponent: SCDefaultHostRequestComponent,
    private val requestManager: SCNetworkRequestManager
) : SocialLoginRepository {

    /**
     * Social login goes out with the search locale and the default host. The request runs on the
     * subscriber's scheduler; the answer's status becomes the model's status code.
     */
    override fun requestSocialSession(provider: LoginProvider, token: String): Single<SocialUserValidationModel> =
        Single.fromCallable {
            val request = SocialLoginRequest(
                RequestComponentsHolder(currentLocaleRequestComponent, defaultHostRequestComponent),
                provider.getSocialProvider(),
                token
            )
            // Runs synchronously inside fromCallable, so an exception thrown here reaches the
            // subscriber as an error.
            val response = requestManager.execute(request)
            // An answer without data becomes an error on the Single, with the response code in its
            // message.
            val session = response.data ?: throw IllegalStateException("Social login answered without data: ${response.code}")
            // The provider passed in is kept as the login type, and an absent isNewUser counts as
            // false.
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
