/*
 * Sign-in runs on the IO dispatcher and returns a successful Result holding true for any email and
 * password.
 */
package com.stepstone.account.authentication.signin.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignInUseCase @Inject constructor() {
    suspend fun signIn(email: String, password: String) = withContext(Dispatchers.IO) {
        Result.success(true)
    }
}
