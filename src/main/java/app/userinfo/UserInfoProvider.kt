package app.userinfo

import usermodel.UserInfo

/**
 * Read-only access; nothing here lets callers change the returned info.
 */
interface UserInfoProvider {

    /**
     * Returns latest user info
     */
    fun getUserInfo(): UserInfo
}
