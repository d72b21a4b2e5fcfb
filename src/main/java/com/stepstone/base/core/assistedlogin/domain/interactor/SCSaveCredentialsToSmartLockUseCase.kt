/*
 * Saves a SmartLock credential through SmartLockRepository and returns the repository's save
 * result as a Single.
 */
package com.stepstone.base.core.assistedlogin.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import javax.inject.Inject
import assistedlogin.SmartLockCredential
import assistedlogin.SmartLockSaveResult
import assistedlogin.SmartLockRepository
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase

class SCSaveCredentialsToSmartLockUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val smartLockRepository: SmartLockRepository
) : SingleUseCase<SmartLockSaveResult, SmartLockCredential?>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseSingle(params: SmartLockCredential?): Single<SmartLockSaveResult> {
        // A null credential is turned into an error Single carrying IllegalStateException, so the
        // repository is never called and the caller sees the failure through onError rather than a
        // thrown exception.
        if (params == null) {
            return Single.error<SmartLockSaveResult>(IllegalStateException("Updated user profile must be present in use case"))
        }

        return smartLockRepository.saveCredential(params)
    }
}
