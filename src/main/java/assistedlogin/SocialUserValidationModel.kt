package assistedlogin

import app.login.LoginProvider

/** The backend's answer to a social provider's token: session tokens, user data and status. */
data class SocialUserValidationModel(
    val loginType: LoginProvider,
    val statusCode: String,
    val email: String,
    val accessToken: String,
    val refreshToken: String?,
    val firstName: String?,
    val lastName: String?,
    val isNewUser: Boolean
)
