/*
 * Declares login and session refresh. Each emits one TokenResponse, imported as AuthResult,
 * through a Single.
 */
package app.repository

import model.TokenResponse as AuthResult
import io.reactivex.Single

interface AuthRepository {

    fun login(username: String, password: String, loginFlow: String): Single<AuthResult>

    fun refreshSession(refreshToken: String): Single<AuthResult>
}
