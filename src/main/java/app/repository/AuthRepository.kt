package app.repository

import model.TokenResponse as AuthResult
import io.reactivex.Single as v_2

interface AuthRepository {

    fun login(username: String, password: String, loginFlow: String): v_2<AuthResult>

    /**
     * Refreshing needs only the refresh token, with no username or loginFlow.
     */
    fun refreshSession(refreshToken: String): v_2<AuthResult>
}
