/*
 * Source that returns a new default UserInfo on every call.
 */
package app.userinfo

import usermodel.UserInfo

internal class EmptyUserInfoRepository : UserInfoSource {
    override fun getUserInfo(): UserInfo = UserInfo()
}
