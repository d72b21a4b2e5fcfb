/*
 * Links the Smart Lock use cases to a screen: init stores the callbacks, requestCredentials and
 * saveCredential run their use case and turn its result into onEmailEntered or
 * onSmartLockResolutionRequired, and release disposes both use cases and drops the callbacks. A
 * result that arrives while no callbacks are set is dropped.
 */
package com.stepstone.base.core.assistedlogin.presentation.smartlock

import assistedlogin.SmartLockCredential
import assistedlogin.SmartLockCredentialStatus
import assistedlogin.SmartLockSaveResult
import com.stepstone.base.core.assistedlogin.domain.interactor.SCRequestSmartLockCredentialUseCase
import com.stepstone.base.core.assistedlogin.domain.interactor.SCSaveCredentialsToSmartLockUseCase
import timber.log.Timber
import toothpick.InjectConstructor

@InjectConstructor
class SCSmartLockDelegateImpl(
    private val requestSmartLockCredentialUseCase: SCRequestSmartLockCredentialUseCase,
    private val saveCredentialsToSmartLockUseCase: SCSaveCredentialsToSmartLockUseCase
) : SmartLockDelegate {

    private var callbacks: SmartLockDelegate.SmartLockCallbacks? = null

    override fun init(callbacks: SmartLockDelegate.SmartLockCallbacks) {
        this.callbacks = callbacks
    }

    /** No credential and errors leave the screen as it is: the user types the e-mail. */
    override fun requestCredentials() {
        // An AutomaticLoginPossible credential only passes its id on as the e-mail; its password
        // is not used here.
        requestSmartLockCredentialUseCase.execute(
            Unit,
            { status ->
                when (status) {
                    is SmartLockCredentialStatus.AutomaticLoginPossible -> callbacks?.onEmailEntered(status.credential.id)
                    is SmartLockCredentialStatus.ManualLoginPossible -> callbacks?.onSmartLockResolutionRequired(status.apiException)
                    else -> Unit
                }
            },
            { Timber.w(it, "SmartLock credential request failed") }
        )
    }

    override fun saveCredential(credential: SmartLockCredential) {
        saveCredentialsToSmartLockUseCase.execute(
            credential,
            { result ->
                if (result is SmartLockSaveResult.Resolution) {
                    callbacks?.onSmartLockResolutionRequired(result.apiException)
                } else {
                    callbacks?.onEmailEntered(credential.id)
                }
            },
            { Timber.w(it, "SmartLock credential not saved") }
        )
    }

    override fun release() {
        // After the use cases are disposed and the callbacks cleared, init must be called again
        // before results can reach a screen.
        requestSmartLockCredentialUseCase.dispose()
        saveCredentialsToSmartLockUseCase.dispose()
        callbacks = null
    }
}
