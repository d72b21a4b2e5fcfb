/*
 * Fetches user settings from UserRepository, optionally syncs attachments, then stores the profile
 * as the logged-in user and returns the cached user. The attachment sync runs only when either
 * CV-management feature flag is enabled, and its result is discarded. An error in the sync fails
 * the whole Single before the profile is saved.
 */
package com.stepstone.base.data.repository

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.models.UserInfo
import app.models.UserInfoDraft
import app.repository.AttachmentListProvider
import app.repository.UserProfileProvider
import app.repository.UserRepository
import com.stepstone.base.data.mapper.SCUserMapper
import io.reactivex.Completable
import io.reactivex.Single
import toothpick.InjectConstructor

@InjectConstructor
internal class SCUserDataSynchronisationProxyImpl (
    private val userRepository: UserRepository,
    private val userMapper: SCUserMapper,
    private val attachmentsSynchronisationProxy: AttachmentListProvider,
    private val featureResolver: FeatureResolver,
) : UserProfileProvider {

    override fun getUserSettingsSingle(): Single<UserInfo> =
        userRepository.getUserSettings()
            .flatMap(this::syncAttachmentsIfNeeded)
            .map(this::saveProfileAndGetNewUser)

    private fun saveProfileAndGetNewUser(userProfile: UserInfoDraft): UserInfo {
        saveUserProfile(userProfile)
        return createNewUserModel()
    }

    /**
     * Depends on setLoggedInUser having just filled the cache; a null cached user makes !! throw
     * NullPointerException.
     */
    private fun createNewUserModel(): UserInfo = userRepository.getCachedUser()!!

    private fun saveUserProfile(userProfile: UserInfoDraft) {
        userRepository.setLoggedInUser(userMapper.userFromProfileModel(userProfile))
    }

    private fun syncAttachmentsIfNeeded(userProfileModel: UserInfoDraft): Single<UserInfoDraft> {
        return if (shouldManageCv()) {
            // andThen subscribes to the profile Single only after the attachment sync completes.
            syncAttachments()
                .andThen(justUserProfile(userProfileModel))
        } else {
            justUserProfile(userProfileModel)
        }
    }

    private fun shouldManageCv(): Boolean {
        return featureResolver.isEnabled(FeatureFlag.SHOULD_MANAGE_CV_VIA_PROFILE) ||
            featureResolver.isEnabled(FeatureFlag.SHOULD_MANAGE_CV_VIA_FILE_MANAGER)
    }

    private fun syncAttachments(): Completable = attachmentsSynchronisationProxy.getAttachmentsSingle()
        .ignoreElement()

    private fun justUserProfile(userProfileModel: UserInfoDraft) = Single.just(userProfileModel)
}
