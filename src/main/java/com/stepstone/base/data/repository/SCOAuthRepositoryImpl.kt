/*
 * Implements the auth repository by running synchronous OAuth requests inside RxJava Singles.
 * Login and refresh work the same way. The request factory builds the request, the request manager
 * executes it inside Single.fromCallable, and the mapper turns the response's data into the token
 * model. Nothing runs until subscription. A thrown request or mapping error reaches the subscriber
 * through onError.
 */
package com.stepstone.base.data.repository

import model.TokenResponse as AuthModel
import app.network.response.OAuthResponse
import app.repository.AuthRepository
import com.stepstone.base.data.mapper.SCOAuthMapper
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.base.network.request.SCRefreshOAuthTokensRequest
import io.reactivex.Single
import request.LoginRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCOAuthRepositoryImpl @Inject constructor(
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory,
    private val oAuthMapper: SCOAuthMapper
) : AuthRepository {

    /**
     * No subscribeOn is applied here, so the network call runs on whatever scheduler the
     * subscriber uses.
     */
    override fun refreshSession(refreshToken: String): Single<AuthModel> {
        return Single.fromCallable {
            executeRefreshRequest(refreshToken)
        }.map { oAuthResponse -> mapRefreshResult(oAuthResponse) }
    }

    override fun login(username: String, password: String, loginFlow: String): Single<AuthModel> {
        return Single.fromCallable {
            executeLoginRequest(username, password, loginFlow)
        }.map { oAuthResponse -> mapLoginResult(oAuthResponse) }
    }

    private fun executeRefreshRequest(refreshToken: String): OAuthResponse {
        // The boolean true is passed on to the factory as is; its meaning is defined by
        // createRefreshTokensRequest.
        val request: SCRefreshOAuthTokensRequest = requestFactory.createRefreshTokensRequest(refreshToken, true)
        return requestManager.execute(request)
    }

    private fun executeLoginRequest(username: String, password: String, loginFlow: String): OAuthResponse {
        val request: LoginRequest = requestFactory.createLoginRequest(username, password, loginFlow)
        return requestManager.execute(request)
    }

    /**
     * Refresh and login responses map identically, through the same transform on the response's
     * data field.
     */
    private fun mapRefreshResult(response: OAuthResponse): AuthModel {
        return oAuthMapper.transform(response.data)
    }

    private fun mapLoginResult(response: OAuthResponse): AuthModel {
        return oAuthMapper.transform(response.data)
    }
}
