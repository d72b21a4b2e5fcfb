package assistedlogin

import app.login.LoginProvider

/** The social provider and the token it issued, to be validated by the backend. */
class SocialUserValidationParams(val provider: LoginProvider, val token: String)
