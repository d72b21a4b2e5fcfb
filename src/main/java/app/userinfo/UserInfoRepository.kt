/*
 * Source holding UserInfo in a private field that starts as a default instance and is returned as
 * it is.
 */
package app.userinfo

import persistence.DataWriter
import usermodel.UserInfo

internal class UserInfoRepository(private val dataWriter: DataWriter<UserInfo>) : UserInfoSource {

    private var userInfo: UserInfo = UserInfo()

    // region UserInfoSource

    override fun getUserInfo() = userInfo

    // endregion
}
