package assistedlogin

import app.login.LoginProvider
import io.reactivex.Single

/** Exchanges a social provider's token for the backend's session. */
interface SocialLoginRepository {
    fun requestSocialSession(provider: LoginProvider, token: String): Single<SocialUserValidationModel>
}
