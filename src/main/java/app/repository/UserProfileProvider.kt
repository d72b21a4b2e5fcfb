package app.repository

import app.models.UserInfo
import fp.v_2

interface UserProfileProvider {
    /**
     * Returns UserInfo, while UserRepository.getUserSettings returns a UserInfoDraft.
     */
    fun getUserSettingsSingle(): v_2<UserInfo>
}
