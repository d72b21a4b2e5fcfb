/*
 * Checks over the network whether an account exists: an AccountVerificationApi built once from the
 * injected NetworkClient gets the email wrapped in a VerifyAccountRequest, and its Result is
 * passed back as is.
 */
package com.stepstone.account.authentication.verification.repository

import api.AccountVerificationApi
import api.VerifyAccountRequest
import api.VerifyAccountResponse
import javax.inject.Inject
import javax.inject.Named
import network.NetworkClient

class AccountVerificationNetworkRepository @Inject constructor(
    @Named private val networkClient: NetworkClient
) {
    private val authApi = networkClient.create(AccountVerificationApi::class)

    suspend fun verifyAccountExists(email: String): Result<VerifyAccountResponse> {
        return authApi.verifyAccount(VerifyAccountRequest(email))
    }
}
