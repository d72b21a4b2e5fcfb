/*
 * Asks SmartLockRepository for a stored credential and reports the outcome to analytics. The
 * status emitted by the repository reaches subscribers unchanged; doOnSuccess only logs it and
 * records a tracking label.
 */
package com.stepstone.base.core.assistedlogin.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import javax.inject.Inject
import assistedlogin.SmartLockCredentialStatus
import assistedlogin.SmartLockRepository
import executor.PostExecutionThread
import executor.ThreadExecutor
import assistedlogin.AssistedLoginEventTrackingRepository
import usecase.SingleUseCase
import kotlin.Unit
import timber.log.Timber

class SCRequestSmartLockCredentialUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val smartLockRepository: SmartLockRepository,
    private val eventTrackingRepository: AssistedLoginEventTrackingRepository
) : SingleUseCase<SmartLockCredentialStatus, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseSingle(params: Unit?): Single<SmartLockCredentialStatus> {
        // Tracking happens only when the repository Single succeeds; if it errors, nothing is
        // logged or tracked and the error passes through to the subscriber.
        return smartLockRepository.requestCredential().doOnSuccess { status ->
            handleCredentialStatus(status)
        }
    }

    private fun handleCredentialStatus(status: SmartLockCredentialStatus) {
        Timber.i("SmartLock credentials status: $status")
        // Each of the four status types has its own label, e.g. NoCredentials is tracked as
        // smartlock_no_credentials; a status matching no branch is logged but not tracked.
        when (status) {
            is SmartLockCredentialStatus.AutomaticLoginPossible -> eventTrackingRepository.trackSmartLockState("smartlock_automatic_login_possible")
            is SmartLockCredentialStatus.NoCredentials -> eventTrackingRepository.trackSmartLockState("smartlock_no_credentials")
            is SmartLockCredentialStatus.ManualLoginPossible -> eventTrackingRepository.trackSmartLockState("smartlock_manual_login_possible")
            is SmartLockCredentialStatus.Error -> eventTrackingRepository.trackSmartLockState("smartlock_error")
        }
    }
}
