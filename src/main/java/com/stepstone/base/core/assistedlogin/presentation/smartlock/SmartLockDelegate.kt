package com.stepstone.base.core.assistedlogin.presentation.smartlock

import assistedlogin.SmartLockCredential
import com.google.android.gms.common.api.ResolvableApiException

/** Asks Smart Lock for a saved credential and saves the one the user picked; results go to the callbacks. */
interface SmartLockDelegate {

    fun init(callbacks: SmartLockCallbacks)

    fun requestCredentials()

    fun saveCredential(credential: SmartLockCredential)

    fun release()

    interface SmartLockCallbacks {
        /** A saved account was found: its e-mail can be used right away. */
        fun onEmailEntered(email: String)
        /** Smart Lock must show its own dialog (account picker or save confirmation). */
        fun onSmartLockResolutionRequired(apiException: ResolvableApiException)
    }
}
