/*
 * Exposes the locally stored user profile and registration profile, and derives a display
 * identifier from their first names.
 */
package com.stepstone.base.util

import app.models.UserInfo
import com.stepstone.base.data.mapper.SCUserMapper
import com.stepstone.base.data.repository.SCRegisterUserProfileLocalDataSource
import com.stepstone.base.data.repository.SCUserProfileLocalDataSource
import com.stepstone.base.domain.model.SCUserRegisterModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCUserProvider @Inject constructor(
    private val userProfileLocalDataSource: SCUserProfileLocalDataSource,
    private val userRegisterUserProfileLocalDataSource: SCRegisterUserProfileLocalDataSource,
    private val userMapper: SCUserMapper
) {

    val registerUserModel: SCUserRegisterModel?
        get() = userRegisterUserProfileLocalDataSource.getValue(this, ::registerUserModel)

    val userModel: UserInfo?
        get() = userMapper.toApiUser(userProfileLocalDataSource.getValue(this, ::userModel))

    /**
     * Null without a profile. It is the profile's first name when no registration exists, and the
     * registration's first name when the two differ, so profile "Jo" with registration "Joe" gives
     * "Joe". It is null when the two names match.
     */
    val userIdentifier: String?
        get() = when {
            userModel == null -> null
            userModel != null && registerUserModel == null -> userModel?.firstName
            registerUserModel != null && userModel?.firstName != registerUserModel?.firstName -> registerUserModel?.firstName
            else -> null
        }
}
