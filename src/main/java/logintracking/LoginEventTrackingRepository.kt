package logintracking

/**
 * Analytics of the login flow: e-mail step, password and magic link login, registration and
 * social login.
 */
interface LoginEventTrackingRepository {

    fun trackEmailSubmitted()

    fun trackMagicLinkFailure()

    fun trackLoginFailure()

    fun trackLoginSuccess()

    fun trackLoginCancelled()

    fun trackRegistrationStarted()

    fun trackRegistrationSuccess()

    fun trackRegistrationFailure()

    fun trackSocialLoginStarted()

    fun trackSocialLoginFailure()
}
