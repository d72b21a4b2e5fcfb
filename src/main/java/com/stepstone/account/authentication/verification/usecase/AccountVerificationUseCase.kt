/*
 * Asks the network repository whether an account exists for an email and reduces the reply to a
 * boolean.
 */
package com.stepstone.account.authentication.verification.usecase

import com.stepstone.account.authentication.verification.repository.AccountVerificationNetworkRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountVerificationUseCase @Inject constructor(private val networkRepository: AccountVerificationNetworkRepository) {
    /**
     * A failure passes through unchanged, and the call runs on the IO dispatcher.
     */
    suspend fun verifyAccountExists(email: String): Result<Boolean> = withContext(Dispatchers.IO) {
        networkRepository.verifyAccountExists(email).map { it.exists }
    }
}
