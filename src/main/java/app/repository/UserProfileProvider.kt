/*
 * Declares a single read of UserInfo as a Single.
 */
package app.repository

import app.models.UserInfo
import io.reactivex.Single

interface UserProfileProvider {
    fun getUserSettingsSingle(): Single<UserInfo>
}
