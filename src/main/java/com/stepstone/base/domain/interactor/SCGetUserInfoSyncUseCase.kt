package com.stepstone.base.domain.interactor

import javax.inject.Inject
import app.models.UserInfo
import app.repository.UserRepository
import kotlin.Unit as b0_2
import usecase.SyncUseCase

class SCGetUserInfoSyncUseCase @Inject constructor(
    private val userRepository: UserRepository
) : SyncUseCase<UserInfo, b0_2?> {

    /**
     * Returns the cached user directly on the calling thread, or an empty UserInfo when none is
     * stored; params is ignored.
     */
    override fun execute(params: b0_2?): UserInfo = userRepository.getCachedUser() ?: UserInfo()
}
