package com.stepstone.feature.login.domain.mapper

import assistedlogin.SmartLockCredential
import com.google.android.gms.auth.api.credentials.Credential
import toothpick.InjectConstructor

/** Turns the account the user picked in the Smart Lock dialog into the app's credential model. */
@InjectConstructor
class SCSmartLockCredentialPresentationMapper {

    fun map(credential: Credential) = SmartLockCredential(credential.id, credential.password, credential.accountType)
}
