/*
 * Clears on-device account state after account deletion: it first clears the repository imported
 * as AccountDeletionRepository, then runs the logout use case tagged with an account-deletion
 * tracking label.
 */
package com.stepstone.installed.harmonizedappadapters

import accountdeletion.AccountDeletionLocalRepository
import com.stepstone.base.domain.interactor.SCLogOutUseCase
import javax.inject.Inject
import javax.inject.Singleton
import app.models.LogoutDetailsTrackingInfo as TrackingEventType
import assistedlogin.SmartLockRepository as AccountDeletionRepository

@Singleton
class LegacyAccountDeletionLocalRepository @Inject constructor(
    private val smartLockRepository: AccountDeletionRepository,
    private val logOutUseCase: SCLogOutUseCase
) : AccountDeletionLocalRepository {
    override fun deleteLocalData() {
        // Cleared before logout runs, so the repository is already empty even if the logout call
        // throws.
        smartLockRepository.clear()
        logOutUseCase.execute(SCLogOutUseCase.Params(false, TrackingEventType("account deletion")))
    }
}
