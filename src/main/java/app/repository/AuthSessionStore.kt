/*
 * Declares setters for session details and one Boolean login check. The LoginMethod enum has five
 * values.
 */
package app.repository

interface AuthSessionStore {

    fun setLastLoginTime(time: Long)

    fun setLoginMethod(method: LoginMethod)

    fun setRefreshToken(refreshToken: String)

    fun setUserId(userId: String)

    fun isLoggedIn(): Boolean

    enum class LoginMethod {
        DEFAULT,
        SMART_LOCK,
        MAGIC_LINK,
        FACEBOOK,
        GOOGLE
    }
}
