package app.repository

import app.models.UserInfo
import io.reactivex.Single as v_2

interface UserProfileProvider {
    /**
     * Returns UserInfo, while UserRepository.getUserSettings returns a UserInfoDraft.
     */
    fun getUserSettingsSingle(): v_2<UserInfo>
}
