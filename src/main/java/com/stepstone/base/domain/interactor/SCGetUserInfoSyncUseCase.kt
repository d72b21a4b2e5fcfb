package com.stepstone.base.domain.interactor

import javax.inject.Inject
import app.models.UserInfo
import app.repository.UserRepository
import kotlin.Unit
import usecase.SyncUseCase

class SCGetUserInfoSyncUseCase @Inject constructor(
    private val userRepository: UserRepository
) : SyncUseCase<UserInfo, Unit?> {

    /**
     * Returns the cached user directly on the calling thread, or an empty UserInfo when none is
     * stored; params is ignored.
     */
    override fun execute(params: Unit?): UserInfo = userRepository.getCachedUser() ?: UserInfo()
}
